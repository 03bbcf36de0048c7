package app.ui.list

/** ItemDispatcher under the name its importers use. */
typealias ItemDispatcher = app.dispatch.ItemDispatcher
