package settings

/** BooleanSetting under the name its importers use. */
typealias SwitchSettingItem = app.lambdas2.BooleanSetting
