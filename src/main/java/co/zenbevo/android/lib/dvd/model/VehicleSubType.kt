package co.zenbevo.android.lib.dvd.model

import kotlinx.serialization.Serializable

/**
 * The vehicle's sub type, which picks the vehicle picture; the API model defaults it to Unknown.
 */
@Serializable
public enum class VehicleSubType {
	Scooter,
	Artic,
	Bendy,
	MiniBus,
	StandardBus,
	DoubleDeck,
	RegTram,
	DoubleDeckTram,
	Unknown,
}
