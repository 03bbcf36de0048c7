package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** UtQrValidationFragment under the name its importers use. */
typealias UtQrValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.UtQrValidationFragment
