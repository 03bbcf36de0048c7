package co.zenbevo.android.lib.agencies_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class AgenciesModules {
    /**
     * Each call builds a new registry, with the provider captured in its definition.
     */
    public static final Module agenciesModule(ConfigProvider provider) {
        return DIKt.agenciesModule(provider);
    }
}
