package datepicker

/** A dialog hosting a date picker, closed once a date is picked or the user backs out. */
interface DividerItem {
    fun close()
}
