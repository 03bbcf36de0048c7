/*
 * Builds the favourites definition registry; each call wraps the given ConfigProvider in a new
 * definition object, so each registry keeps the provider it was given.
 */
package co.zenbevo.android.lib.favourites_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class FavouritesModuleKt {
    public static final DefinitionRegistry favouritesModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$favouritesModule$1(configProvider));
    }
}
