package favouritesapi

/** FavouritesStore under the name its importers use. */
typealias FavouritesStore = app.favourites.api.FavouritesStore
