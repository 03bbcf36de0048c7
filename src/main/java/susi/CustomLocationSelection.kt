package susi

/** The forgot-password coordinator under the name ForgotPasswordFragmentFactory asks Koin for. */
typealias CustomLocationSelection = app.forgotpassword.ForgotPasswordCoordinator
