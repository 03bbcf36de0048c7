package preferencesconfig

/** ConfigProvider under the name its first-commit importers use. */
typealias PreferencesConfigHandle = app.config2.ConfigProvider
