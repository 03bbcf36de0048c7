package smartcard

/** SmartcardTicketMatcher under the name its first-commit importers use. */
typealias SmartcardManagerImpl = app.tickets.SmartcardTicketMatcher
