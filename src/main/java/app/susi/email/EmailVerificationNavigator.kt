package app.susi.email

/** The email-verification screen's coordinator (its presenter, which routes through the forced flow's navigator), under the name its observers use. */
typealias EmailVerificationNavigator = emailverification.EmailVerificationPresenter
