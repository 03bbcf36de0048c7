package settings

/** ActionSetting under the name its first-commit importers use. */
typealias ActionSettingItem = app.lambdas2.ActionSetting
