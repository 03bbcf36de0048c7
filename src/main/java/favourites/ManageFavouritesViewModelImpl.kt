package favourites

/** The manage-favourites screen's view model (the decompiled app.manage.favourites.ManageFavouritesViewModel), under the name its module and fragment give it. */
typealias ManageFavouritesViewModelImpl = app.manage.favourites.ManageFavouritesViewModel
