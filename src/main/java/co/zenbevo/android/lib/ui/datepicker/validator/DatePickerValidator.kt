/*
 * Holds optional start and end bounds for a date picker and, being Parcelable, can be passed in a
 * Bundle; isWithinRange compares a date with the bounds after each bound is cut to the start of
 * its day in its own zone.
 */
package co.zenbevo.android.lib.ui.datepicker.validator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

@Parcelize
data class DatePickerValidator(val start: ZonedDateTime?, val end: ZonedDateTime?) :
    Parcelable {

    val truncatedEnd: ZonedDateTime?
        get() = this.end?.truncatedTo(ChronoUnit.DAYS)

    val truncatedStart: ZonedDateTime?
        get() = this.start?.truncatedTo(ChronoUnit.DAYS)

    fun isWithinRange(date: ZonedDateTime): Boolean {
        // With no end date limit, any date after start is valid
        val start = this.truncatedStart
        val end = this.truncatedEnd

        // Both bounds are inclusive, and with neither set every date passes.
        return if (start == null && end == null) true
        else when {
            (start != null && end == null) -> date >= start
            (start == null && end != null) -> date <= end
            else -> date >= start!! && date <= end!!
        }
    }

}
