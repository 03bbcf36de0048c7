package app.booking

/** A booked service picked on the stop-calls screen: [booking] is its booking id, or null for none. */
data class BookedServiceSelected(val booking: String?)
