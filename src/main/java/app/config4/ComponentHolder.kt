package app.config4

/** ComponentHolder under the name its importers use. */
typealias ComponentHolder = components.ComponentHolder
