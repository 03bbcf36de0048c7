package navigation

import app.navigation.SettingsNavigator
import components.ComponentHolder
import links.LinkRepository
import travel.ticketless.app.activities.settings.SettingsActivity

/** The settings activity's scoped navigator (SettingsNavigator), under the name the settings scope definition imports. */
typealias OperatorListState = SettingsNavigator

/** Builds the navigator from the arguments in the order the settings scope definition passes them. */
fun OperatorListState(activity: SettingsActivity, links: LinkRepository, appConfig: ComponentHolder): OperatorListState =
    SettingsNavigator(activity, appConfig, links)
