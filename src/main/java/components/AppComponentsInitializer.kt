package components

/** AppComponentFactory under the name its importers use. */
typealias AppComponentsInitializer = app.config2.AppComponentFactory
