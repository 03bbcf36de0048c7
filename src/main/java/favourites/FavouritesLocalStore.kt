package favourites

/** The local lookup of the favourites' stops and places that the repository is handed. */
typealias FavouritesLocalStore = app.favourites.api.StopLookup
