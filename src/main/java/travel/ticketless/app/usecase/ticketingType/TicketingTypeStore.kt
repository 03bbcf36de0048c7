package travel.ticketless.app.usecase.ticketingType

/** TicketingTypeStore under the name its importers use. */
typealias TicketingTypeStore = travel.nornerio.app.usecase.ticketingType.TicketingTypeStore
