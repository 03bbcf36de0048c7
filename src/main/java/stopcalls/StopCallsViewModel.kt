package stopcalls

/** The stop-calls screen's view model (app.stopcalls.FavouritesViewModel), under the name the screen gives it. */
typealias StopCallsViewModel = app.stopcalls.FavouritesViewModel
