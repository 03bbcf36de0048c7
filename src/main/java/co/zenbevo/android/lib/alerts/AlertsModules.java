/*
 * Builds the alerts dependency registry from a module definition that holds the given config
 * provider.
 */
package co.zenbevo.android.lib.alerts;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class AlertsModules {
    public static final DefinitionRegistry alertsModule(ConfigProvider provider) {
        return ModuleFactory.create(new DIKt$alertsModule$1(provider));
    }
}
