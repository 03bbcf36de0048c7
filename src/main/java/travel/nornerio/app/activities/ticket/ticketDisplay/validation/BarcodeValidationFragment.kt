package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** BarcodeValidationFragment under the name its importers use. */
typealias BarcodeValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.BarcodeValidationFragment
