package app.reservations

/** The reservations list adapter's second name in the MainActivity scope (DefinitionRegistrar id 15): the interface ReservationsListAdapter implements. */
typealias ReservationsRepository = ReservationsListener
