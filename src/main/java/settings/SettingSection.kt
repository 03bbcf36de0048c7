package settings

/** Section under the name its first-commit importers use. */
typealias SettingSection = app.lambdas2.Section
