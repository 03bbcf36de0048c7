/*
 * Date picker row with type code 11 wrapping a DatePickerViewState, which the Compose holder
 * pushes into its state on bind.
 */
package checkout

class DatePickerItem2 : TypedBase {
    val viewState: DatePickerViewState

    constructor(viewState: DatePickerViewState) : super(11) {
        this.viewState = viewState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DatePickerItem2) {
            return false
        }
        if (viewState != other.viewState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes only the view state's items list, so view states that are equal must have equal
        // items for the hash contract to hold.
        return viewState.items.hashCode()
    }

    override fun toString(): String {
        return "DatePicker(viewState=" + viewState + ")"
    }
}
