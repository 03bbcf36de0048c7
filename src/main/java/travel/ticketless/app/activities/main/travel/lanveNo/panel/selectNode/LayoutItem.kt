package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode

/** A row of the select-node search list (headings, results, dividers). */
typealias LayoutItem = Any
