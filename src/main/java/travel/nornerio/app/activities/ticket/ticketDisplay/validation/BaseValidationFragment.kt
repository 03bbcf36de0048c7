package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** BaseValidationFragment under the name its importers use. */
typealias BaseValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.BaseValidationFragment
