package app.ui.list

/** ItemDispatcher under the name its first-commit importers use. */
typealias ItemDispatcher = app.dispatch.ItemDispatcher
