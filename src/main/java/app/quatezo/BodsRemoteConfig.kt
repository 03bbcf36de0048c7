/*
 * Declares delegated remote-config properties, each read through `RemoteConfigDelegate` bound to
 * this source with a parameter key and a default factory. Defaults are an empty string, false or
 * 0.0.
 */
package app.quatezo

import app.config.ConfigSources
import alerts3.RemoteConfigDelegate
import app.remoteconfig.RemoteConfigSource
import app.remoteconfig.StripeStepFactory

import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter

class BodsRemoteConfig(sources: ConfigSources) : RemoteConfigSource(sources) {

	val bodsEndpoint: String by RemoteConfigDelegate(
		this,
		RemoteConfigParameter("bods_endpoint", { "" }, 2, 5)
	)

	val bodsKey: String by RemoteConfigDelegate(
		this,
		RemoteConfigParameter("bods_key", { "" }, 2, 5)
	)

	val bodsUseAgencyColor: Boolean by RemoteConfigDelegate(
		this,
		RemoteConfigParameter("bods_use_agency_color", { false }, 2, 0)
	)

	/**
	 * Uses `StripeStepFactory` with a null second argument and two identical default lambdas,
	 * unlike the `RemoteConfigParameter` entries.
	 */
	val bodsVehicleColor: String by RemoteConfigDelegate(
		this,
		StripeStepFactory("bods_vehicle_color", null, { "" }, { "" })
	)

	/**
	 * Reads the key `occupancy_dvd_thresholds`, not a `bods_` key.
	 */
	val bodsMidOccupancyThreshold: Double by RemoteConfigDelegate(
		this,
		StripeStepFactory("occupancy_dvd_thresholds", null, { 0.0 }, { 0.0 })
	)

	val bodsRegionFilter: String by RemoteConfigDelegate(
		this,
		RemoteConfigParameter("bods_region_filter", { "" }, 2, 5)
	)

}
