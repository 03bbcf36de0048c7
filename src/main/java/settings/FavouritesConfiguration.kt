package settings

/** The configuration the favourites module keeps (what ConfigProvider.get() serves). */
typealias FavouritesConfiguration = app.config4.AppClientConfig
