/*
 * Holds a vehicle's wifi and USB-charging flags and engine type, sendable as an Android Parcel or
 * through kotlinx serialization.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Input without engineType decodes as Unknown, but wifi and usbCharging have no defaults and must
 * be present.
 */
@Parcelize
@Serializable
public data class VehicleDetailsFeaturesModel(
	val wifi: Boolean,
	val usbCharging: Boolean,
	val engineType: VehicleDetailsFeaturesEngineType = VehicleDetailsFeaturesEngineType.Unknown,
) : Parcelable
