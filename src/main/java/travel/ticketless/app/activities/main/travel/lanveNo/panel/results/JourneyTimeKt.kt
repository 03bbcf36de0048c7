/*
 * Turns a chosen journey time into a concrete LocalDateTime: fixed leave or arrive times come back
 * as stored, while leaving now is read from the given clock.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.results

import datetime.DateTimeUtils
import java.time.Clock
import java.time.LocalDateTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime.ArriveBy
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime.LeaveAt
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime.LeaveNow

public fun JourneyTime.resolveDateTime(clock: Clock): LocalDateTime {
    // The exhaustive when over the sealed class stops compiling if a new kind of time is added
    // until it is handled here.
    return when (this) {
        is LeaveNow -> DateTimeUtils.localNow(clock)
        is LeaveAt -> localDateTime
        is ArriveBy -> localDateTime
    }
}
