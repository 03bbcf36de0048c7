package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode

/** IdleState under the name its first-commit importers use. */
internal typealias IdleState = travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.IdleState
