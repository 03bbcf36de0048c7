/*
 * Identifies a calendar month by year and month, ordered by its first instant in the system
 * default zone. The lazily built firstOfMonth drives the grid offset, day lookup, comparison and
 * month arithmetic, while equality and hashing use only year and month.
 */
package co.zenbevo.android.lib.ui.datepicker.month

import android.os.Parcelable
import java.time.Month
import java.time.Year
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
class DatePickerMonth(
    val year: Year,
    val month: Month
) : Comparable<DatePickerMonth>, Parcelable {

    constructor(calendar: ZonedDateTime) : this(Year.of(calendar.year), calendar.month)

    fun getFirstDayOffset(): Int {
        val weekFields = WeekFields.of(Locale.getDefault())
        val firstDayOfWeek = weekFields.firstDayOfWeek
        val monthOfDay = firstOfMonth.dayOfWeek
        // Counts the blank cells before day 1 in a locale week. If weeks start on Monday (1) and
        // the month starts on Sunday (7), the offset is 6. If weeks start on Sunday and the month
        // starts on Monday, 1 - 7 = -6 wraps to 1.
        val offset = monthOfDay.value - firstDayOfWeek.value
        return when {
            offset < 0 -> offset + 7
            offset >= 0 -> offset
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getDateOfDay(day: Int): ZonedDateTime {
        return when {
            // Days outside 1 to lengthOfMonth throw. Day 1 maps to firstOfMonth itself.
            day !in 1..lengthOfMonth -> {
                val monthName = firstOfMonth.format(DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.getDefault()))
                throw IllegalArgumentException("$monthName has less than $day days")
            }
            (day in 1..lengthOfMonth) -> {
                firstOfMonth.plusDays((day - 1).toLong())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    val lengthOfMonth: Int
        get() = month.length(year.isLeap)

    override fun compareTo(other: DatePickerMonth): Int = firstOfMonth.compareTo(other.firstOfMonth)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePickerMonth) return false

        if (year != other.year) return false
        if (month != other.month) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        return result
    }

    override fun toString(): String = "DatePickerMonth(year=$year, month=$month)"

    /**
     * Because it is lazy, the zone is read on first use and kept after that.
     */
    val firstOfMonth: ZonedDateTime by lazy { ZonedDateTime.of(year.value, month.value, 1, 0, 0, 0, 0, ZoneId.systemDefault()) }

    /** The month as a point in time for ChronoUnit arithmetic: [firstOfMonth]. */
    fun toTemporal(): ZonedDateTime = firstOfMonth

    /**
     * Adding goes through plusMonths, so 13 added to a December yields the January two years
     * later, and negative values move back.
     */
    operator fun plus(months: Int): DatePickerMonth = firstOfMonth.plusMonths(months.toLong()).let {
        DatePickerMonth(
            year = Year.of(it.year),
            month = it.month
        )
    }

    companion object
}
