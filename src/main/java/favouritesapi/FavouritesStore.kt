package favouritesapi

/** FavouritesStore under the name its first-commit importers use. */
typealias FavouritesStore = app.favourites.api.FavouritesStore
