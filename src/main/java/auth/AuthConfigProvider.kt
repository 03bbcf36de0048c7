package auth

/** AuthConfigProvider under the name its first-commit importers use. */
typealias AuthConfigProvider = app.auth.AuthConfigProvider
