package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode

/** IdleState under the name its importers use. */
internal typealias IdleState = travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.IdleState
