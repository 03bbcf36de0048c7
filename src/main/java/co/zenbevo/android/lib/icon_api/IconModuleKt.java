package co.zenbevo.android.lib.icon_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class IconModuleKt {
    public static final Module iconModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory.
        return DIKtKt.iconModule(configProvider);
    }
}
