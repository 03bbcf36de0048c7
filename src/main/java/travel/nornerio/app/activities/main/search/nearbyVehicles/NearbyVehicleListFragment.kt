package travel.nornerio.app.activities.main.search.nearbyVehicles

/** NearbyVehicleListFragment under the name its importers use. */
typealias NearbyVehicleListFragment = travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment
