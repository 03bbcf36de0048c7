package app.config4

/** ComponentHolder under the name its first-commit importers use. */
typealias ComponentHolder = components.ComponentHolder
