package app.config

/** The app's configuration, under the name these callers import. */
typealias AppConfig = app.config2.AppConfig
