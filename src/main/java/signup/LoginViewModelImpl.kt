package signup

/** LoginViewModel under the name the create-password screen's actions use. */
typealias LoginViewModelImpl = app.di3.LoginViewModel
