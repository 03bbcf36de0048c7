package setup

/** ScreenBindingFunction under the name its first-commit importers use. */
typealias SetupLambdas = app.navigation2.ScreenBindingFunction
