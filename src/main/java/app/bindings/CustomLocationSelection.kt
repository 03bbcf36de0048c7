package app.bindings

import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment

/** The nearby-vehicles error button's tag, under the name NearbyVehicleListHandler (kind 0) casts it to. */
typealias CustomLocationSelection = NearbyVehicleListFragment.ErrorButtonIntent

/** The error button's retry tag ([ErrorRetryTag]), under the name NearbyVehicleListHandler matches it by. */
typealias CustomLocationSelectionDefault = ErrorRetryTag
