package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** BaseValidationFragment under the name its first-commit importers use. */
typealias BaseValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.BaseValidationFragment
