package settings

/** ComponentHolder under the name its first-commit importers use. */
typealias SettingsRepository = components.ComponentHolder
