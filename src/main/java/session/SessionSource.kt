package session

/** ComponentHolder under the name its first-commit importers use. */
typealias SessionSource = components.ComponentHolder
