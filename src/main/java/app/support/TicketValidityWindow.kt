package app.support

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * A ticket's validity window for one day of the week.
 *
 * @param day Day of the week this window covers.
 * @param start Start of the window.
 * @param end End of the window.
 * @param displayStart Start time to show to the user.
 * @param displayEnd End time to show to the user.
 */
data class TicketValidityWindow(
    val day: DayOfWeek,
    val start: LocalTime?,
    val end: LocalTime?,
    val displayStart: LocalTime?,
    val displayEnd: LocalTime?
)
