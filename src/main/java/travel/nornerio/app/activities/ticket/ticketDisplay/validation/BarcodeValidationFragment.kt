package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** BarcodeValidationFragment under the name its first-commit importers use. */
typealias BarcodeValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.BarcodeValidationFragment
