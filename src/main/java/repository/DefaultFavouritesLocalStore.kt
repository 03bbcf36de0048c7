package repository

/** The favourites' local store: saves and loads their stops and places. */
typealias DefaultFavouritesLocalStore = app.favourites.mapping.FavouritesSyncer
