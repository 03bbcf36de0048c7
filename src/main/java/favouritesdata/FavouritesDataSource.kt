package favouritesdata

/** The favourites repository as the saved-stops screen reads its favourites. */
typealias FavouritesDataSource = app.favourites.mapping.FavouritesRepository
