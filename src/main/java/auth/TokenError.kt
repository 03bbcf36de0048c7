package auth

/** AuthError under the name its importers use. */
typealias TokenError = app.auth.AuthError
