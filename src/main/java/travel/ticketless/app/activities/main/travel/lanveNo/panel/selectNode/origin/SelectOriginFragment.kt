package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.origin

/** SelectOriginFragment under the name its importers use. */
typealias SelectOriginFragment = travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment
