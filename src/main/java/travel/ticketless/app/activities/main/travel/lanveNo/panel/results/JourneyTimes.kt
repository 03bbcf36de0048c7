package travel.ticketless.app.activities.main.travel.lanveNo.panel.results

import java.time.Clock
import java.time.LocalDateTime

/** Journey time conversions, as the time picker's date result handler calls them. */
object JourneyTimes {
    /** The time [journeyTime] stands for: now by [clock] for LeaveNow, else its stored time. */
    fun toDateTime(journeyTime: JourneyResultsContract.JourneyTime, clock: Clock): LocalDateTime =
        journeyTime.resolveDateTime(clock)
}
