package security

/** SecurityProvider under the name its first-commit importers use. */
typealias SecurityService = app.components.SecurityProvider
