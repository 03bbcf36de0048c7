package favourites

/** The repository's stop lookup as the sync reads it: it holds the places store. */
typealias PlaceStopLookup = app.favourites.mapping.FavouritesSyncer
