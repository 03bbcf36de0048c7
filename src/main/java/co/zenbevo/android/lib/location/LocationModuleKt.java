/*
 * Builds the location definition registry, capturing the given ConfigProvider in a new definition
 * object that is handed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.location;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class LocationModuleKt {
    public static final DefinitionRegistry locationModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$locationModule$1(configProvider));
    }
}
