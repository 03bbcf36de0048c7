package savedtrip

/** TicketingService under the name its importers use. */
typealias SavedTripCleaner = ticketing.TicketingService
