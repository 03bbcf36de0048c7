package dispatch

/** The app's background executor (its Koin single), under the name the map's view model takes it by (guess: the view model keeps it unused). */
typealias Dispatcher = app.dispatch.ItemDispatcher
