package travel.ticketless.app.activities.main.reservations.reservationsList.expired

/** ExpiredReservationsFragment under the name its importers use. */
typealias ExpiredReservationsFragment = travel.nornerio.app.activities.main.reservations.reservationsList.expired.ExpiredReservationsFragment
