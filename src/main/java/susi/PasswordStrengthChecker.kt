package susi

/** The create-password screen's error rules under the name CreatePasswordFragmentFactory asks Koin for. */
typealias PasswordStrengthChecker = app.createpassword.CreatePasswordHelper
