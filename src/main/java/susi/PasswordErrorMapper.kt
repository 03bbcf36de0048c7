package susi

/** The create-password screen's error rules under the name that screen uses. */
typealias PasswordErrorMapper = app.createpassword.CreatePasswordHelper
