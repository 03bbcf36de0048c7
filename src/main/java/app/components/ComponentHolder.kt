package app.components

/** ComponentHolder under the name its importers use. */
typealias ComponentHolder = components.ComponentHolder
