package co.zenbevo.android.lib.dvd.model

import kotlinx.serialization.Serializable

/**
 * The vehicle's boarding ramp. The vehicle details panel labels the constants by ordinal (none,
 * manual, powered, unknown), so the order matters.
 */
@Serializable
public enum class VehicleDetailsAccessibilityDoorsType {
	None,
	Manual,
	Powered,
	Unknown,
}
