/*
 * Holds a search's typed text with the map and user coordinates, and is parcelable so it can go
 * into a Bundle.
 */
package travel.ticketless.app.activities.main.search

import android.os.Parcelable
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchQuery(
    val input: String,
    val mapCoordinates: LocationModel,
    val userCoordinates: GPSLocationModel?
) : Parcelable {

    // Queries are equal when their input text matches, whatever the coordinates
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SearchQuery
        return input == other.input
    }

    /**
     * Hashes input only, matching equals, so queries with the same text but different coordinates
     * share one set entry or map key.
     */
    override fun hashCode(): Int = input.hashCode()

    companion object
}
