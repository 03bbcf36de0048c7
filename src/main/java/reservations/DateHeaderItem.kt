package reservations

/** A day's header in the reservations list: its date, and whether a gap separates it from the day above. */
data class DateHeaderItem(val formattedDate: String, val spacedAbove: Boolean)
