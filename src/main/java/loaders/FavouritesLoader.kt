package loaders

/** The favourites repository as the saved-stops screen reads its loading state. */
typealias FavouritesLoader = app.favourites.mapping.FavouritesRepository
