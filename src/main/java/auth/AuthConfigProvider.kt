package auth

/** AuthConfigProvider under the name its importers use. */
typealias AuthConfigProvider = app.auth.AuthConfigProvider
