package settings

/** ComponentHolder under the name its importers use. */
typealias SettingsRepository = components.ComponentHolder
