package travel.ticketless.app.activities.main.travel.lanveNo.panel.results

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

interface JourneyResultsContract {
    /**
     * Parcelable so the chosen time can travel in a Bundle; LeaveNow carries no time.
     */
    sealed class JourneyTime: Parcelable {
        @Parcelize
        data class LeaveAt(val localDateTime: LocalDateTime) : JourneyTime()

        @Parcelize
        data class ArriveBy(val localDateTime: LocalDateTime) : JourneyTime()

        @Parcelize
        data object LeaveNow : JourneyTime()
    }
}
