package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** VisualValidationFragment under the name its first-commit importers use. */
typealias VisualValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment
