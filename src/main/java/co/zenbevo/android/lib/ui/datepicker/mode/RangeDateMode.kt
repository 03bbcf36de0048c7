/*
 * Holds a parcelable start and end pair for range selection. Each call to select fills the start,
 * then the end, and restarts the range otherwise. isValid requires both dates to be set, with the
 * start not after the end.
 */
package co.zenbevo.android.lib.ui.datepicker.mode

import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class RangeDateMode(
    var startDate: ZonedDateTime?,
    var endDate: ZonedDateTime?
) : DatePickerMode {

    fun getRange(): Pair<ZonedDateTime, ZonedDateTime>? =
        if (isValid() && startDate != null && endDate != null) {
            Pair(startDate!!, endDate!!)
        } else {
            null
        }

    override fun isValid(): Boolean =
        startDate != null && endDate != null && startDate!! <= endDate!!

    override fun next(): RangeDateMode = copy(startDate = startDate, endDate = endDate)

    override fun getDates(): List<ZonedDateTime> =
        listOfNotNull(startDate, endDate).toList()

    override fun select(day: ZonedDateTime) {
        if (startDate == null) {
            startDate = day
        } else if (endDate == null && startDate!! <= day) {
            endDate = day
        } else {
            startDate = day
            endDate = null
        }
    }
}
