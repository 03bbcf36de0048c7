package susi

/** The email-verification screen's error rules, under the name the screen imports. */
typealias ErrorMapper = emailverification.EmailVerificationInteractor
