package app.tickets.list

/** RefreshTimerMapper under the name its first-commit importers use. */
typealias TicketEventFunctions = app.tickets.list.RefreshTimerMapper
