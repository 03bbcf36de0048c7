package ticketinfo

/** RestrictedModel under the name its importers use. */
typealias TicketInfo = restricted.RestrictedModel
