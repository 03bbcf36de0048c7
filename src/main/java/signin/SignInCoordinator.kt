package signin

/** The sign-in coordinator under the package its importers name. */
typealias SignInCoordinator = app.signin.SignInCoordinator
