package travel.ticketless.app.activities.main.reservations.reservationsList.upcoming

/** UpcomingReservationsFragment under the name its importers use. */
typealias UpcomingReservationsFragment = travel.nornerio.app.activities.main.reservations.reservationsList.upcoming.UpcomingReservationsFragment
