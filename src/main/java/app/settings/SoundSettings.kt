package app.settings

/** SettingsProvider under the name its first-commit importers use. */
typealias SoundSettings = settings.SettingsProvider
