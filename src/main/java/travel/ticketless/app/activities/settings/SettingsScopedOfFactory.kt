/*
 * Koin definition that builds an OperatorListState from the SettingsActivity, LinkRepository and
 * ComponentHolder resolved where it runs.
 */
package travel.ticketless.app.activities.settings

import components.ComponentHolder
import links.LinkRepository
import navigation.OperatorListState
import org.koin.core.definition.Definition

fun SettingsScopedOfFactory(): Definition<OperatorListState> = {
    OperatorListState(
        get<SettingsActivity>(),
        get<LinkRepository>(),
        get<ComponentHolder>()
    )
}
