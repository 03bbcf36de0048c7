package co.zenbevo.android.lib.ui.datepicker.mode

import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleDateMode(
    var selectedDate: ZonedDateTime?
) : DatePickerMode<ZonedDateTime> {

    override val isValid: Boolean
        get() = selectedDate != null

    override fun copy(): SingleDateMode = copy(selectedDate = selectedDate)

    override val dates: List<ZonedDateTime>
        get() = if (selectedDate != null) listOf(selectedDate!!) else emptyList()

    /**
     * Each tap replaces the previous date, so at most one date is ever selected.
     */
    override fun setSelected(day: ZonedDateTime) {
        selectedDate = day
    }
}
