package favourites

/** FavouritesRepository under the name its first-commit importers use. */
typealias ZenbeVoFavouritesManager = app.favourites.mapping.FavouritesRepository
