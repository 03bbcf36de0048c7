package forgotpassword

/** The forgot-password coordinator under the name its first-commit importers use. */
typealias ForgotPasswordCoordinator = app.forgotpassword.ForgotPasswordCoordinator
