package ticketinfo

/** RestrictedModel under the name its first-commit importers use. */
typealias TicketInfo = restricted.RestrictedModel
