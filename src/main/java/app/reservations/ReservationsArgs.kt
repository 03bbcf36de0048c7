package app.reservations

/**
 * The reservations tab's presenter as ReservationsFragment takes it (app.main.Host joins it); the fragment uses no member of it.
 */
interface ReservationsArgs
