package providers

/** The reservations as the root module also binds them: [reservations.ReservationSource] is one. */
interface ReservationProvider
