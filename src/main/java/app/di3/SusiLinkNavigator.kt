package app.di3

/** The sign-in coordinator under the name the sign-in definition's options (BindingDispatcher kind 0) bind it by. */
typealias SusiLinkNavigator = app.signin.SignInCoordinator
