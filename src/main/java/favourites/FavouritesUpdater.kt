package favourites

/** FavouritesSyncer under the name its importers use. */
typealias FavouritesUpdater = app.favourites.mapping.FavouritesSyncer
