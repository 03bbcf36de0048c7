package app.stopcalls

/**
 * The stop-calls screen's view model: app.stopcalls.FavouritesViewModel (StopCallsViewModelOfLambda
 * builds it for the screen), under the name the stop-calls handlers give it.
 */
typealias StopCallsViewModel = FavouritesViewModel
