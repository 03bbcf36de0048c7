package initializers

/** The deferred-action kind class (app.dispatch3.DispatchAction; kind 28 builds the favourites' ItemTouchHelper) under the name the favourites adapter imports. */
typealias LazyInitializer = app.dispatch3.DispatchAction
