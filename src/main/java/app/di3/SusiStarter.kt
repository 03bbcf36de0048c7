package app.di3

/** The sign-in flow's navigator (guess: the forced flow's name for it, app.lambdas3.SusiNavigator). */
typealias SusiStarter = app.lambdas3.SusiNavigator
