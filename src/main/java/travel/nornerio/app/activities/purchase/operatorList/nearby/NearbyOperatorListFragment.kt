package travel.nornerio.app.activities.purchase.operatorList.nearby

/** NearbyOperatorListFragment under the name its first-commit importers use. */
typealias NearbyOperatorListFragment = travel.ticketless.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment
