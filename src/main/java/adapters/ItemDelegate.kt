package adapters

/** The list adapters' diff executor under the name the operator detail list imports. */
typealias ItemDelegate = app.dispatch.ItemDispatcher
