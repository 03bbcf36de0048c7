package signup

/** The sign-in/sign-up in-progress state, under the name the create-password screen's actions use. */
typealias LoginLoading = susi.SignInInProgressState
