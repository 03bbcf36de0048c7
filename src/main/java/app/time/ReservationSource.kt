package app.time

/** The trusted (NTP) time source under the name the clock-drift step (WorkCallable kind 7) uses. */
typealias ReservationSource = reservations.ReservationSource
