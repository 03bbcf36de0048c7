package co.zenbevo.android.lib.dvd.model

import kotlinx.serialization.Serializable

/**
 * The vehicle's engine type; the API model defaults it to Unknown.
 */
@Serializable
public enum class VehicleDetailsFeaturesEngineType {
	Unknown,
}
