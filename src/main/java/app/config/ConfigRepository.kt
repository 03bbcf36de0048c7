package app.config

/** ComponentHolder under the name its importers use. */
typealias ConfigRepository = components.ComponentHolder
