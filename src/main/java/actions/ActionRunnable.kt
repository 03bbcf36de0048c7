package actions

/** The ticket rows' posted actions (TicketActionRunnable: kind 10 the wallet row, 13 the inbox row), under the name the inbox row imports. */
typealias ActionRunnable = app.tasks.TicketActionRunnable
