package authapi

/** AuthRepository under the name its first-commit importers use. */
typealias AuthRepository = app.auth.api.AuthRepository
