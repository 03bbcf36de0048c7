package co.zenbevo.android.lib.location;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class LocationModuleKt {
    public static final Module locationModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory.
        return DIKt.locationModule(configProvider);
    }
}
