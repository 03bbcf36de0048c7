package app.di3

/** The forgot-password screen's error rules under the name the forgot-password definition's options (BindingDispatcher kind 4) bind them by. */
typealias EmptyValue = app.forgotpassword.ForgotPasswordHelper
