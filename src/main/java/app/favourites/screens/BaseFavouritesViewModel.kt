package app.favourites.screens

/** The saved-stops screen's activity view model, under the name the list fragment asks Koin for. */
typealias BaseFavouritesViewModel = FavouritesViewModel
