package forgotpassword

/** The forgot-password coordinator under the name its importers use. */
typealias ForgotPasswordCoordinator = app.forgotpassword.ForgotPasswordCoordinator
