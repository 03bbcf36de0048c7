package datepicker

/** What a date-picker dialog does when its picker asks to close (a date was picked, or back). */
interface DatePickerCallbacks {
    fun onCloseRequested()
}
