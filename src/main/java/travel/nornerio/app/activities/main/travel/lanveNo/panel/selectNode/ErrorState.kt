package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode

/** ErrorState under the name its importers use. */
internal typealias ErrorState = travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.ErrorState
