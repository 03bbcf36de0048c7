package app.screens

/** The one-time screens' id, title and text lambdas (ScreenBindingFunction) under the name the wallet's tip uses. */
typealias ScreenAction = app.navigation2.ScreenBindingFunction
