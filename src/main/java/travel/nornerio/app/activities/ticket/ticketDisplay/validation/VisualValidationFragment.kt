package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** VisualValidationFragment under the name its importers use. */
typealias VisualValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment
