package observers

/** FunctionObserver under the name its first-commit importers use. */
typealias FunctionObserver = app.forgotpassword.FunctionObserver
