package co.zenbevo.android.lib.lifecycle_utx;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class AppStateModuleKt {
    public static final Module appStateModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory.
        return DIKt.appStateModule(configProvider);
    }
}
