/*
 * Carries one trip search between screens as a parcelable value: route, direction, origin and
 * destination stops, departure time, an optional return time and the passengers. The one-argument
 * copy changes only the departure time.
 */
package travel.ticketless.app.activities.reserve

import android.os.Parcelable
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripsRequest(
        val route: ReservableRouteModel,
        val direction: ReservationDirectionModel,
        val origin: ReservableStopModel,
        val destination: ReservableStopModel,
        val departing: ZonedDateTime,
        val returning: ZonedDateTime?,
        val passengers: List<ReservationPassengerModel>) : Parcelable {

    /** The same request departing at [dateTime] (the time picked on the schedule). */
    fun copy(dateTime: ZonedDateTime): TripsRequest = copy(departing = dateTime)
}
