/*
 * Builds the agencies dependency registry from a module definition that holds the given config
 * provider.
 */
package co.zenbevo.android.lib.agencies_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class AgenciesModules {
    public static final DefinitionRegistry agenciesModule(ConfigProvider provider) {
        return ModuleFactory.create(new DIKt$agenciesModule$1(provider));
    }
}
