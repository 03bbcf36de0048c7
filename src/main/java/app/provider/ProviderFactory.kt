package app.provider

/** ProviderFactory under the name its first-commit importers use. */
typealias ProviderFactory = app.providers.ProviderFactory
