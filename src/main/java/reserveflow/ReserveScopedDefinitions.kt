package reserveflow

import app.navigation.ActivityScopeHolder
import inboundflow.SelectInboundCoordinator
import outbound.OutboundCoordinator
import reserve.ReserveCoordinator
import org.koin.core.definition.Definition
import passengers.PassengerCoordinator
import travel.ticketless.app.activities.reserve.ReserveActivity

/**
 * The reserve activity scope's coordinator definitions, one per step, as the reserve module in
 * app.app.bindings.DispatchLambda registers them. The confirmation, route, destination and origin
 * coordinators are holders of the scope's ReserveActivity (as ActivityScopeHolderFactory builds
 * one); the passengers, data collection, inbound and outbound steps have their own coordinators
 * over the same activity.
 */
object ReserveScopedDefinitions {
    private val activityHolder: Definition<ActivityScopeHolder> = { ActivityScopeHolder(get<ReserveActivity>()) }

    val confirmation: Definition<ActivityScopeHolder> = activityHolder
    val route: Definition<ActivityScopeHolder> = activityHolder
    val destination: Definition<ActivityScopeHolder> = activityHolder
    val origin: Definition<ActivityScopeHolder> = activityHolder

    val passengers: Definition<PassengerCoordinator> = { PassengerCoordinator(get<ReserveActivity>()) }

    /** The data collection step's coordinator (bound as datacollection.InteropViewModel). */
    val dataCollection: Definition<ReserveCoordinator> = { ReserveCoordinator(get<ReserveActivity>()) }

    /** The inbound trips step's coordinator (bound as inbound.InboundCoordinator). */
    val inbound: Definition<SelectInboundCoordinator> = { SelectInboundCoordinator(get<ReserveActivity>()) }

    val outbound: Definition<OutboundCoordinator> = { OutboundCoordinator(get<ReserveActivity>()) }
}
