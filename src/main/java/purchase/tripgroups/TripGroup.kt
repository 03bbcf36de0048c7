/*
 * A day's trips with their fare total. The id defaults to the trips list's hash, so equal lists
 * get equal ids.
 */
package purchase.tripgroups

import co.zenbevo.android.lib.trips.models.PassengerTripModel
import java.time.ZonedDateTime

data class TripGroup(
        val date: ZonedDateTime,
        val total: Total,
        val trips: List<PassengerTripModel>,
        val id: String = trips.hashCode().toString()
) {
    override fun toString() = "Group(date=$date, total=$total, trips=$trips, id=$id)"
}
