/*
 * Builds the app-state definition registry, capturing the given ConfigProvider in a new definition
 * object that is handed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.lifecycle_utx;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class AppStateModuleKt {
    public static final DefinitionRegistry appStateModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$appStateModule$1(configProvider));
    }
}
