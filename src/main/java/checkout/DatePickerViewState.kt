/*
 * Holds the date picker's entries, printed by toString under the label ViewState.
 */
package checkout

data class DatePickerViewState(
    val items: List<DatePickerItem>
) {
    override fun toString(): String = "ViewState(items=$items)"
}
