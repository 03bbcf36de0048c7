package favourites

/** FavouritesSyncer under the name its first-commit importers use. */
typealias FavouritesUpdater = app.favourites.mapping.FavouritesSyncer
