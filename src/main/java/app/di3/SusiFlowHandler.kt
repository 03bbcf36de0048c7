package app.di3

/** The sign-in screen's error rules under the name the sign-in definition's options (BindingDispatcher kind 1) bind them by. */
typealias SusiFlowHandler = app.signin.SignInHelper
