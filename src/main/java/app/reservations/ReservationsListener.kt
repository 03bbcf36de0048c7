package app.reservations

/**
 * The reservations list as its screen sees it (ReservationsListAdapter); the screen uses no
 * member of it beyond the adapter's own.
 */
interface ReservationsListener
