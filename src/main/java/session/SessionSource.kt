package session

/** ComponentHolder under the name its importers use. */
typealias SessionSource = components.ComponentHolder
