package app.config

/** ComponentHolder under the name its importers use. */
typealias ComponentHolder = components.ComponentHolder
