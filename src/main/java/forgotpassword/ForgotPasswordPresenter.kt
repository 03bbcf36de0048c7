package forgotpassword

/** The forgot-password screen's presenter: its coordinator, as ForgotPasswordPresenterFactory builds it. */
typealias ForgotPasswordPresenter = app.forgotpassword.ForgotPasswordCoordinator
