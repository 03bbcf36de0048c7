package items

/** The list adapters' diff executor under the name their Koin factories import. */
typealias ItemDispatcher = app.dispatch.ItemDispatcher
