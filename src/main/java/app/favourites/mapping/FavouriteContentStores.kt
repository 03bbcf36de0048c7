package app.favourites.mapping

/** The stores holding the favourites' stops, places and custom locations. */
typealias FavouriteContentStores = FavouritesSyncer
