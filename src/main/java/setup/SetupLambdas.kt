package setup

/** ScreenBindingFunction under the name its importers use. */
typealias SetupLambdas = app.navigation2.ScreenBindingFunction
