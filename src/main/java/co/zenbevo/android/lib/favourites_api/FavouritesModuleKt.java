package co.zenbevo.android.lib.favourites_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class FavouritesModuleKt {
    public static final Module favouritesModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory.
        return DIKt.favouritesModule(configProvider);
    }
}
