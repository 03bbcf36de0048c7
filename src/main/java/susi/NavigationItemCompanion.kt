package susi

/** The sign-in screen's error rules under the name the sign-in screen's constructor uses. */
typealias NavigationItemCompanion = app.signin.SignInHelper
