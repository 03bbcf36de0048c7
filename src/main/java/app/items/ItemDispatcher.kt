package app.items

/** The list adapters' diff executor under the name the operator list source imports. */
typealias ItemDispatcher = app.dispatch.ItemDispatcher
