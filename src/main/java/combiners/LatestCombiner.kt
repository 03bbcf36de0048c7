package combiners

import java.util.Optional
import travel.nornerio.app.usecase.savedTrip.SavedTripUseCase
import travel.ticketless.app.activities.stopCalls.StopCallsContract

/**
 * Combines the latest items of two streams (ObservableCombiner.combine) for the stop-calls view
 * model; [kind] picks the combination:
 * - 10: the payload (first) with a refresh tick (second): the payload, so each tick reloads it;
 * - 11: the saved trip (first, the global store's Optional) with the shown payload (second):
 *   whether the saved trip is this payload's trip.
 */
class LatestCombiner(private val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        10 -> first!!
        11 -> {
            val saved = (first as Optional<*>).orElse(null) as SavedTripUseCase.TripData?
            saved != null && saved.payload.token == (second as StopCallsContract.Payload?)?.token
        }
        else -> throw IllegalStateException("LatestCombiner kind $kind is not written")
    }
}
