/*
 * Holds one parcelable selected date. Each select replaces it, and the mode is valid once any date
 * is set.
 */
package co.zenbevo.android.lib.ui.datepicker.mode

import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleDateMode(
    var selectedDate: ZonedDateTime?
) : DatePickerMode {

    override fun isValid(): Boolean =
        selectedDate != null

    /**
     * Returns a copy with the same date, so reassigning the copy's date leaves this instance
     * unchanged.
     */
    override fun next(): SingleDateMode = copy(selectedDate = selectedDate)

    override fun getDates(): List<ZonedDateTime> =
        if (selectedDate != null) listOf(selectedDate!!) else emptyList()

    override fun select(day: ZonedDateTime) {
        selectedDate = day
    }
}
