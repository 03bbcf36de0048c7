package co.zenbevo.android.lib.ui.datepicker

import android.os.Parcelable
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.validator.DatePickerValidator
import kotlinx.parcelize.Parcelize

/**
 * The DatePickerConstraints data class is used to set the min, max, and open-at dates for the date picker, as well as validate dates within the set range.
 */
@Parcelize
data class DatePickerConstraints(
        val start: DatePickerMonth,
        val end: DatePickerMonth,
        val openAt: DatePickerMonth,
        val validator: DatePickerValidator
) : Parcelable {

    /**
     * openAt must lie within start..end inclusive, compared by firstOfMonth, so opening on the
     * start or end month passes. Otherwise construction, including restore from a Parcel, throws.
     */
    init {
        if (openAt.firstOfMonth < start.firstOfMonth) {
            throw IllegalArgumentException("Selected month cannot be before start month!")
        }
        if (openAt.firstOfMonth > end.firstOfMonth) {
            throw IllegalArgumentException("Selected month cannot be after end month!")
        }
    }
}
