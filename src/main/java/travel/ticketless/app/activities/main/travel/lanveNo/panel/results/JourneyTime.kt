package travel.ticketless.app.activities.main.travel.lanveNo.panel.results

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

interface JourneyResultsContract {
    /** A result row's kind; value is the results adapter's view type. */
    enum class JourneyResultItemType(val value: Int) {
        JOURNEY_RESULT(0), DIVIDER_THICK(1), DIVIDER_THIN(2), ATTRIBUTION(3), LOADING(4)
    }

    /** A segment row's kind; value is the segment adapter's view type. */
    enum class JourneySegmentItemType(val value: Int) {
        TRANSIT(1), MOBILITY(0), SEPARATOR(2)
    }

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

/** The chosen time, under the name the results screen's time button reads. */
val JourneyResultsContract.JourneyTime.LeaveAt.time: LocalDateTime
    get() = localDateTime

/** The chosen time, under the name the results screen's time button reads. */
val JourneyResultsContract.JourneyTime.ArriveBy.time: LocalDateTime
    get() = localDateTime
