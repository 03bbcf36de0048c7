package favourites

/** FavouritesRepository under the name its importers use. */
typealias ZenbeVoFavouritesManager = app.favourites.mapping.FavouritesRepository
