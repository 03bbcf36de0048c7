package susi

/** The forced flow's view model (the email-verification screen's resend, cancel and errors), under the name the screen imports. */
typealias AuthViewModel = app.lambdas3.SignOutViewModel
