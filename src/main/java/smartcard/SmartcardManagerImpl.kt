package smartcard

/** SmartcardTicketMatcher under the name its importers use. */
typealias SmartcardManagerImpl = app.tickets.SmartcardTicketMatcher
