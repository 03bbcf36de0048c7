package itemclicks

/** The app's list item dispatcher (app.dispatch.ItemDispatcher) under its renamed name. */
typealias ItemDispatcher = app.dispatch.ItemDispatcher
