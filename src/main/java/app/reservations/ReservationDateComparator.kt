package app.reservations

import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import java.time.ZonedDateTime

/**
 * Earliest first. Kind 0 orders reservations by their trip's start; any other kind orders the
 * day keys (ZonedDateTime) that the reservation list groups by.
 */
class ReservationDateComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as ReservationModel).scheduledTripStartTime.compareTo((b as ReservationModel).scheduledTripStartTime)
        else -> (a as ZonedDateTime).compareTo(b as ZonedDateTime)
    }
}
