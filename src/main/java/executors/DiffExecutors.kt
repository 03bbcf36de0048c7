package executors

/** The list adapters' diff executor (app.dispatch.ItemDispatcher, a Koin single) under the name the favourites adapter imports. */
typealias DiffExecutors = app.dispatch.ItemDispatcher
