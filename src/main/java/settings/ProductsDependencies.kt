package settings

/** The app's configuration provider as the products module takes it. */
typealias ProductsDependencies = app.config2.ConfigProvider
