package app.bindings

import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment

/** The nearby-vehicles error button's tag while location permission is missing: the button turns location on. */
object AppBarBinding : NearbyVehicleListFragment.ErrorButtonIntent

/** The nearby-vehicles error button's tag after a failed load: the button loads again. */
object ErrorRetryTag : NearbyVehicleListFragment.ErrorButtonIntent
