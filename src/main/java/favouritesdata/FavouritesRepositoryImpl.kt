package favouritesdata

/** The favourites repository under the name the map's favourite loading casts it to. */
typealias FavouritesRepositoryImpl = app.favourites.mapping.FavouritesRepository
