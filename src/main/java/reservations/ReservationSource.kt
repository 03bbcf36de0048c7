package reservations

/** The user's reservations as Koin serves them (also bound as ReservationProvider and ReservationObserver). */
interface ReservationSource
