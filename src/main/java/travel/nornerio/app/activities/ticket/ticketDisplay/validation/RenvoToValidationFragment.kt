package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** RenvoToValidationFragment under the name its importers use. */
typealias RenvoToValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
