package signin

/** The Google sign-in provider (its client is built lazily from the server client id), under the name its importers use. */
typealias GoogleSignInClientProvider = app.di.GoogleAuthSource
