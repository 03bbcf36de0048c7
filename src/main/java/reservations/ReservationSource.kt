package reservations

import observers.ReservationObserver
import providers.ReservationProvider

/** The user's reservations as Koin serves them (also bound as ReservationProvider and ReservationObserver). */
interface ReservationSource : ReservationProvider, ReservationObserver
