package travel.nornerio.app.activities.main.reservations.reservationsList

/** ReservationsListFragment under the name its importers use. */
typealias ReservationsListFragment = travel.ticketless.app.activities.main.reservations.reservationsList.ReservationsListFragment
