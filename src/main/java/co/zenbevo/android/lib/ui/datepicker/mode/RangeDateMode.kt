package co.zenbevo.android.lib.ui.datepicker.mode

import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class RangeDateMode(
    var startDate: ZonedDateTime?,
    var endDate: ZonedDateTime?
) : DatePickerMode<Pair<ZonedDateTime, ZonedDateTime>> {

    fun getRange(): Pair<ZonedDateTime, ZonedDateTime>? =
        if (isValid && startDate != null && endDate != null) {
            Pair(startDate!!, endDate!!)
        } else {
            null
        }

    override val isValid: Boolean
        get() = startDate != null && endDate != null && startDate!! <= endDate!!

    override fun copy(): RangeDateMode = copy(startDate = startDate, endDate = endDate)

    override val dates: List<ZonedDateTime>
        get() = listOfNotNull(startDate, endDate).toList()

    /**
     * A first tap sets the start, and a tap on or after it sets the end. An earlier day or a tap
     * on a finished range restarts from that day with no end.
     */
    override fun setSelected(day: ZonedDateTime) {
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
