/*
 * Parcelable set of days for the date tabs, plus the day to preselect.
 */
package travel.ticketless.app.activities.reserve.trips

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDateRange(val days: List<ZonedDateTime>, val selected: ZonedDateTime) : Parcelable
