package susi

/** The forgot-password screen's error rules under the name ForgotPasswordFragmentFactory asks Koin for. */
typealias EmptyValue = app.forgotpassword.ForgotPasswordHelper
