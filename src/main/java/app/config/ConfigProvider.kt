package app.config

/** ApplicationFactory under the name its first-commit importers use. */
typealias ConfigProvider = app.callbacks.factories.ApplicationFactory
