package app.settings

/** SettingsProvider under the name its importers use. */
typealias SoundSettings = settings.SettingsProvider
