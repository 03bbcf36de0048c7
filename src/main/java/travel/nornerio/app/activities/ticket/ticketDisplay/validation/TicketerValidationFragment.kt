package travel.nornerio.app.activities.ticket.ticketDisplay.validation

/** TicketerValidationFragment under the name its importers use. */
typealias TicketerValidationFragment = travel.ticketless.app.activities.ticket.ticketDisplay.validation.TicketerValidationFragment
