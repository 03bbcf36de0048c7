package component

/** ComponentHolder under the name its importers use. */
typealias ComponentHolder = components.ComponentHolder
