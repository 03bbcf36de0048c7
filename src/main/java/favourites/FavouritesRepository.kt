package favourites

/** The map screen's coordinator (MainNavigator) under the name MapFragmentFactory asks Koin for it by. */
typealias FavouritesRepository = app.navigation.MainNavigator
