package settings

/** ComponentHolder under the name its importers use. */
typealias SettingsProvider = components.ComponentHolder
