package observers

/** FunctionObserver under the name its importers use. */
typealias FunctionObserver = app.forgotpassword.FunctionObserver
