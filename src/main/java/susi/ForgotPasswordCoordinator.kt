package susi

/** The forgot-password coordinator under the name the forgot-password screen uses. */
typealias ForgotPasswordCoordinator = app.forgotpassword.ForgotPasswordCoordinator
