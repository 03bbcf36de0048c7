package holders

/** ComponentHolder under the name its first-commit importers use. */
typealias ComponentHolder = components.ComponentHolder
