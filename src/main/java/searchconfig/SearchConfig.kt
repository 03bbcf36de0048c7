package searchconfig

/** ComponentHolder under the name its importers use. */
typealias SearchConfig = components.ComponentHolder
