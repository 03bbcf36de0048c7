package ticketing

/**
 * The selected ticketing type's source ([travel.nornerio.app.usecase.ticketingType.TicketingTypeStore],
 * the one ticketingtype.TicketingTypeProvider), under the name its importers use: they
 * read its subject and current type.
 */
typealias TicketingTypeProvider = travel.nornerio.app.usecase.ticketingType.TicketingTypeStore
