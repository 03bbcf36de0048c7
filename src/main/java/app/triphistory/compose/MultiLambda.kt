package app.triphistory.compose

import app.config2.ConfigProvider
import app.config2.ServiceLocator
import app.config4.RemoteConfigSettings
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import java.time.Clock
import purchase.tripgroups.TripHistoryCoordinator
import trips.TimerTripEventProcessor

/**
 * Two-argument lambdas sharing one class; [kind] selects the body run on the captured values.
 * Kind 0: a trip row's menu action (trip, action), handed to the trip history coordinator. Kind 3:
 * the Koin definition (scope, parameters) of the timer trip event processor.
 */
class MultiLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (first as TripHistoryCoordinator).onTripAction(p1 as PassengerTripModel, p2 as Int)
        else -> {
            val settings: RemoteConfigSettings = (second as ConfigProvider).clientConfig.config
            TimerTripEventProcessor(
                (first as ServiceLocator).clock.value as Clock,
                (settings.tripTimeoutTimeMins as Number).toLong()
            )
        }
    }
}
