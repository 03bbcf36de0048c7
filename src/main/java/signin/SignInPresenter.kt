package signin

/** The sign-in screen's presenter: its coordinator, as SignInPresenterFactory builds it. */
typealias SignInPresenter = app.signin.SignInCoordinator
