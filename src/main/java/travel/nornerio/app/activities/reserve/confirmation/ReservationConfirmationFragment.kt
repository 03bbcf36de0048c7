package travel.nornerio.app.activities.reserve.confirmation

/** ReservationConfirmationFragment under the name its importers use. */
typealias ReservationConfirmationFragment = travel.ticketless.app.activities.reserve.confirmation.ReservationConfirmationFragment
