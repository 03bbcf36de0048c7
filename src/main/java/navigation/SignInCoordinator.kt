package navigation

/** The sign-in coordinator under the name the sign-in screen casts to. */
typealias SignInCoordinator = app.signin.SignInCoordinator
