package app.reservation

/**
 * The reserve flow's trip list (ReservationTripAdapter), as the reserve module also binds it; no
 * caller uses a member of it beyond the adapter's own.
 */
interface ReservationListener
