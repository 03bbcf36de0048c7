/*
 * One date-picker entry: label texts, selected and enabled flags, and its date.
 */
package checkout

import java.time.ZonedDateTime

data class DatePickerItem(
    val day: String,
    val date: String,
    val month: String,
    val selected: Boolean,
    val enabled: Boolean,
    val representedDate: ZonedDateTime
)
