package travel.nornerio.app.activities.main.reservations

/** ReservationsFragment under the name its importers use. */
typealias ReservationsFragment = travel.ticketless.app.activities.main.reservations.ReservationsFragment
