package app.susi.email

/** The email-verification error rules under the name the forced sign-in module registers them by. */
typealias EmailVerificationCoordinator = emailverification.EmailVerificationInteractor
