package auth

/** AuthError under the name its first-commit importers use. */
typealias TokenError = app.auth.AuthError
