package co.zenbevo.android.lib.dvd.model

import kotlinx.serialization.Serializable

/**
 * The vehicle's sub type; the API model defaults it to Unknown.
 */
@Serializable
public enum class VehicleSubType {
	Unknown,
}
