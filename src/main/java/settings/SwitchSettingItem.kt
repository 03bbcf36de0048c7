package settings

/** BooleanSetting under the name its first-commit importers use. */
typealias SwitchSettingItem = app.lambdas2.BooleanSetting
