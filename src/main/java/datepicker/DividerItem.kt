package datepicker

/**
 * The parent of a date picker (the date dialog, the reserve screen), told once the picked dates are complete (the
 * picker's [PickerResultListener]): a dialog closes, a screen goes back from the picker.
 */
interface DividerItem {
    fun close() = navigateBack()

    fun navigateBack() {}

    fun onPickerResult() = close()
}
