/*
 * Builds an ActivityScopeHolder around the ReserveActivity instance that get resolves from this
 * Koin scope.
 */
package travel.nornerio.app.activities.reserve

import travel.ticketless.app.activities.reserve.ReserveActivity

import definitions.InstanceContext
import app.navigation.ActivityScopeHolder
import org.koin.core.scope.Scope

fun Scope.ActivityScopeHolderFactory(params: InstanceContext): ActivityScopeHolder {
    return ActivityScopeHolder(get<ReserveActivity>())
}
