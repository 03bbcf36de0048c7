package ticketingtype

/** The selected ticketing type's source as Koin serves it (TicketingTypeStore). */
interface TicketingTypeProvider
