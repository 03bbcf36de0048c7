package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode

/** The search results' state of the select-node screens (SearchState2) under the name its importers use. */
internal typealias SearchState = travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SearchState2
