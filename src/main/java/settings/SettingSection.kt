package settings

/** Section under the name its importers use. */
typealias SettingSection = app.lambdas2.Section
