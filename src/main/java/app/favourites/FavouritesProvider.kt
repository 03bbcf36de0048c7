package app.favourites

/** FavouritesRepository under the name its importers use. */
typealias FavouritesProvider = app.favourites.mapping.FavouritesRepository
