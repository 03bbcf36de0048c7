package components

/** AppComponentFactory under the name its first-commit importers use. */
typealias AppComponentsInitializer = app.config2.AppComponentFactory
