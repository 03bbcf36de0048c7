package app.searchconfig

/** ComponentHolder under the name its importers use. */
typealias SearchConfigProvider = components.ComponentHolder
