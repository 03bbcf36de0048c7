package datepicker

/** The parent fragment or activity of a date picker, told once the picked dates are complete. */
interface PickerResultListener {
  fun onPickerResult()
}
