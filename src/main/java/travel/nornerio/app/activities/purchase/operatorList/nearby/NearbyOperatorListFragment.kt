package travel.nornerio.app.activities.purchase.operatorList.nearby

/** NearbyOperatorListFragment under the name its importers use. */
typealias NearbyOperatorListFragment = travel.ticketless.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment
