package preferencesconfig

/** ConfigProvider under the name its importers use. */
typealias PreferencesConfigHandle = app.config2.ConfigProvider
