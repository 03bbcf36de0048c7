package security

/** SecurityProvider under the name its importers use. */
typealias SecurityService = app.components.SecurityProvider
