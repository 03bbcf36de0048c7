package app.reservation

/**
 * The trips list's adapter as the reserve screens receive it from Koin (ReservationTripAdapter is
 * bound to it); the screens cast it back to ReservationTripAdapter for its trips and clicks.
 */
interface ReservationListener
