package co.zenbevo.android.lib.dvd.model

import kotlinx.serialization.Serializable

/**
 * Whether cash is taken on board; the API model defaults it to Unknown.
 */
@Serializable
public enum class VehicleDetailsCashPaymentType {
	Unknown,
}
