package app.tickets.list

/** RefreshTimerMapper under the name its importers use. */
typealias TicketEventFunctions = app.tickets.list.RefreshTimerMapper
