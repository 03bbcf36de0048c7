package app.auth.impl

/** AuthRepository under the name its importers use. */
typealias AuthRepository = app.auth.api.AuthRepository
