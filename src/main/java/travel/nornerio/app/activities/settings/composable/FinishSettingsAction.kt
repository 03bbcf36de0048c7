/*
 * Closes the settings screen: when invoked with no arguments, it casts the coordinator to a
 * navigator and finishes that navigator's activity.
 */
package travel.nornerio.app.activities.settings.composable

import app.functions.ZeroArgFunction
import app.lambdas2.SettingsCoordinator
import app.navigation.SettingsNavigator

internal class FinishSettingsAction(private val receiver: SettingsCoordinator) :
    ZeroArgFunction<Any?> {
    override operator fun invoke() {
        val ref: SettingsNavigator = receiver as SettingsNavigator
        ref.activity.finish()
    }
}
