package reservations

/** The reservations list's rows (day headers and reservation rows) and the row to scroll to. */
data class ReservationsState(val items: List<Any>, val scrollPosition: Int)
