package provider

/** AuthConfigProvider under the name its importers use. */
typealias ConfigProvider = app.auth.AuthConfigProvider
