package app.config

/** ComponentHolder under the name its first-commit importers use. */
typealias ConfigRepository = components.ComponentHolder
