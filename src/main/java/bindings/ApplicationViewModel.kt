package bindings

/** ApplicationViewModel under the name app.main.LambdaDispatcher imports. */
typealias ApplicationViewModel = app.bindings.ApplicationViewModel
