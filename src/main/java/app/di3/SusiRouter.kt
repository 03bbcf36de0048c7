package app.di3

/** The sign-in flow's route handler (guess: the forced flow's name for it, app.lambdas3.SusiRouteHandler). */
typealias SusiRouter = app.lambdas3.SusiRouteHandler
