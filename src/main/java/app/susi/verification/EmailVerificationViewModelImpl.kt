package app.susi.verification

/** The forced flow's view model under the name the email-verification observers use. */
typealias EmailVerificationViewModelImpl = app.lambdas3.SignOutViewModel
