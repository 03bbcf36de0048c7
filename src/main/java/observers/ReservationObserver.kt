package observers

/** The reservations as the root module also binds them: [reservations.ReservationSource] is one. */
interface ReservationObserver
