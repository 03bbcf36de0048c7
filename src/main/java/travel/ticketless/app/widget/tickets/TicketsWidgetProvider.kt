package travel.ticketless.app.widget.tickets

/** TicketsWidgetProvider under the name its importers use. */
typealias TicketsWidgetProvider = travel.nornerio.app.widget.tickets.TicketsWidgetProvider
