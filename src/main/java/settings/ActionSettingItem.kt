package settings

/** ActionSetting under the name its importers use. */
typealias ActionSettingItem = app.lambdas2.ActionSetting
