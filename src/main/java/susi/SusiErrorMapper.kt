package susi

/** The forgot-password screen's error rules under the name that screen uses. */
typealias SusiErrorMapper = app.forgotpassword.ForgotPasswordHelper
