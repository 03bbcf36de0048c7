package app.favourites

/** FavouritesRepository under the name its first-commit importers use. */
typealias FavouritesProvider = app.favourites.mapping.FavouritesRepository
