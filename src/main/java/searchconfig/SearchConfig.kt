package searchconfig

/** ComponentHolder under the name its first-commit importers use. */
typealias SearchConfig = components.ComponentHolder
