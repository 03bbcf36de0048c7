package app.susi.email

/** The email-verification coordinator under the name the forced sign-in module registers it by. */
typealias EmailVerificationController = emailverification.EmailVerificationPresenter
