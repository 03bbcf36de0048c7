package app.searchconfig

/** ComponentHolder under the name its first-commit importers use. */
typealias SearchConfigProvider = components.ComponentHolder
