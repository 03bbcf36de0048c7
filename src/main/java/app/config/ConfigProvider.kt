package app.config

/** ApplicationFactory under the name its importers use. */
typealias ConfigProvider = app.callbacks.factories.ApplicationFactory
