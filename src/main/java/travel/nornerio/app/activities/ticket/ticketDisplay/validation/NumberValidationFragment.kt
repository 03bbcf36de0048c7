package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** NumberValidationFragment under the name its importers use. */
typealias NumberValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.NumberValidationFragment
