package tickets

/** The products source as the products refresh worker takes it. */
typealias TicketSource = app.tickets3.TicketSource
