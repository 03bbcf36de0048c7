package provider

/** AuthConfigProvider under the name its first-commit importers use. */
typealias ConfigProvider = app.auth.AuthConfigProvider
