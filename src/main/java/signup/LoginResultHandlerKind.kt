package signup

/** A state of LoginViewModel.signInState (SignInState), under the name the create-password screen's actions use. */
typealias LoginResultHandlerKind = susi.SignInState
