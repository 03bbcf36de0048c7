package savedtrip

/** TicketingService under the name its first-commit importers use. */
typealias SavedTripCleaner = ticketing.TicketingService
