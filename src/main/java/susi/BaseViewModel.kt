package susi

/** The sign-in coordinator under the name the sign-in screen's constructor uses. */
typealias BaseViewModel = app.signin.SignInCoordinator
