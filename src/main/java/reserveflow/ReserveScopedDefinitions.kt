package reserveflow

import app.navigation.ActivityScopeHolder
import org.koin.core.definition.Definition
import passengers.PassengerCoordinator
import travel.ticketless.app.activities.reserve.ReserveActivity

/**
 * The reserve activity scope's coordinator definitions, one per step, as the reserve module in
 * app.app.bindings.DispatchLambda registers them. The confirmation, route, destination and origin
 * coordinators are holders of the scope's ReserveActivity (as ActivityScopeHolderFactory builds
 * one); the passengers step has its own coordinator over the same activity.
 */
object ReserveScopedDefinitions {
    private val activityHolder: Definition<ActivityScopeHolder> = { ActivityScopeHolder(get<ReserveActivity>()) }

    val confirmation: Definition<ActivityScopeHolder> = activityHolder
    val route: Definition<ActivityScopeHolder> = activityHolder
    val destination: Definition<ActivityScopeHolder> = activityHolder
    val origin: Definition<ActivityScopeHolder> = activityHolder

    val passengers: Definition<PassengerCoordinator> = { PassengerCoordinator(get<ReserveActivity>()) }
}
