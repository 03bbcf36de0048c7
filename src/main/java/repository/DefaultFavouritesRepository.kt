package repository

/** The favourites repository under the name the favourites module registers. */
typealias DefaultFavouritesRepository = app.favourites.mapping.FavouritesRepository
