package susi

/** The password-reset state "in progress" under the name the forgot-password screen posts it by. */
typealias ResetPasswordLoading = app.di3.ResetInProgress
