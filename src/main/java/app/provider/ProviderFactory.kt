package app.provider

/** ProviderFactory under the name its importers use. */
typealias ProviderFactory = app.providers.ProviderFactory
