package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode

/** SearchState2 under the name its importers use. */
internal typealias SearchState2 = travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SearchState2
