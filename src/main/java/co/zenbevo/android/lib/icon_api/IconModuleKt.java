/*
 * Builds the icon definition registry, wrapping the given ConfigProvider in a new definition
 * object on each call.
 */
package co.zenbevo.android.lib.icon_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class IconModuleKt {
    public static final DefinitionRegistry iconModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$iconModule$1(configProvider));
    }
}
