package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode

/** LoadingState under the name its importers use. */
internal typealias LoadingNodeState = travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.LoadingState
