/*
 * Reacts to the inbound view model's streams by the selector i. 0 updates the bookable date range
 * from a time and a trip's scheduled start. Any other value republishes the passenger total and
 * searches the return leg of a trips request.
 */
package app.reserve.inbound

import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import io.reactivex.rxjava3.functions.Consumer
import java.time.ZonedDateTime
import travel.nornerio.app.activities.reserve.TripsRequest

class TripsRequestConsumer(
    val viewModel: SelectInboundViewModel,
    val i: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when(i) {
            0 -> {
                val (selectedOutboundTime, inbounds) = t as Pair<ZonedDateTime, ReservableTripModel>
                viewModel.updateDateRange(selectedOutboundTime, inbounds.scheduledTripStartTime)
            }
            else -> {
                val tr = t as TripsRequest
                // Sums each passenger entry's count, so entries with counts 2 and 1 give 3, and an
                // empty list gives 0.
                val numPassengers = tr.passengers.fold(0) { amount, request -> amount + request.count }
                viewModel.passengerCountSubject.onNext(numPassengers)

                val direction = when (tr.direction) {
                    ReservationDirectionModel.Outbound -> ReservationDirectionModel.Inbound
                    ReservationDirectionModel.Inbound -> ReservationDirectionModel.Outbound
                }
                // The return search swaps origin and destination, and a request without a
                // returning date throws IllegalStateException.
                viewModel.searchTrips(
                    tr.route,
                    direction,
                    tr.destination,
                    tr.origin,
                    tr.returning ?: throw IllegalStateException(),
                    tr.passengers
                )
            }
        }
    }
}
