package travel.ticketless.app.usecase.ticketingType

/** The ticketing type store (its selected and supported types), under the name the wallet screen casts to. */
typealias DefaultTicketingTypeProvider = travel.nornerio.app.usecase.ticketingType.TicketingTypeStore
