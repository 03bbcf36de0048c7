package providers

/** The sign-in provider (GoogleAuthSource, the one the app has) under the name the sign-in view model casts to. */
typealias DefaultAuthProvider = app.di.GoogleAuthSource
