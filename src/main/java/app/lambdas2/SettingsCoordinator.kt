package app.lambdas2

/** What the settings screen hands on: going back, a tapped link (by setting key) and an action row. */
interface SettingsCoordinator {
    fun onBack()

    fun openLink(key: String)

    fun onAction(setting: ActionSetting)
}
