package mappers

/** The app's merged one-argument functions (SwitchFunction; kind 16 finds a ticket's activation state in the wallet's list), under the name the wallet screen gives them. */
typealias TicketMappers = app.dispatch8.SwitchFunction
