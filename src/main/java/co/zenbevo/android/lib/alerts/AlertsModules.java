package co.zenbevo.android.lib.alerts;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class AlertsModules {
    /**
     * Each call builds a new registry, with the provider captured in its definition.
     */
    public static final Module alertsModule(ConfigProvider provider) {
        return DIKtKt.alertsModule(provider);
    }
}
