package app.di3

/** The forgot-password coordinator under the name the forgot-password definition's options (BindingDispatcher kind 3) bind it by. */
typealias CustomLocationSelection = app.forgotpassword.ForgotPasswordCoordinator
