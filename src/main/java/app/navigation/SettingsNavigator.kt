package app.navigation

import app.lambdas2.ActionSetting
import app.lambdas2.SettingsCoordinator
import components.ComponentHolder
import links.LinkRepository
import travel.nornerio.app.activities.settings.composable.FinishSettingsAction
import travel.nornerio.app.activities.settings.composable.SettingActionHandler
import travel.nornerio.app.activities.settings.composable.SettingDescriptionClickHandler
import travel.ticketless.app.activities.settings.SettingsActivity

/**
 * The settings screen's coordinator, scoped to its activity: back finishes the activity, a tapped
 * description opens its link and an action row runs its action.
 */
class SettingsNavigator(
    val activity: SettingsActivity,
    val appConfig: ComponentHolder,
    /** Opens a tapped description's web link (the handlers read it as the navigator's context). */
    val context: LinkRepository,
) : SettingsCoordinator {

    override fun onBack() = FinishSettingsAction(this).invoke()

    override fun openLink(key: String) = SettingDescriptionClickHandler(this).invoke(key)

    override fun onAction(setting: ActionSetting) = SettingActionHandler(this).invoke(setting.key)
}

/** The settings activity's scoped navigator, as its Koin definition names it. */
typealias NavigationRouter = SettingsNavigator
