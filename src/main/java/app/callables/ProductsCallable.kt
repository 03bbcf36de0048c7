package app.callables

/** The merged callable class (kind 8: the saved product filters of a ProductListViewModel) under the name the product list view model uses. */
typealias ProductsCallable = app.scheduling.WorkCallable
