package susi

/** The email-verification screen's coordinator, under the name the screen imports. */
typealias EmailVerificationCoordinator = app.lambdas3.EmailVerificationContract
