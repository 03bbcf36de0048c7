/*
 * Holds a calling point's name with an optional arrival time and location. It can be serialized
 * with kotlinx.serialization, using ZonedDateTimeSerializer for the time, or sent as an Android
 * Parcelable. Equality, hashing and toString cover all three fields. writeToParcel stores the name
 * as a string, the time through Java serialization and the location as a nested Parcelable.
 * CREATOR reads them back with the matching calls in that same order.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

@Serializable
class JourneyCallingPointModel(
  val name: String,
  @Serializable(with = ZonedDateTimeSerializer::class)
  val arrivalTime: ZonedDateTime? = null,
  val location: LocationModel? = null
) : Parcelable {

  override fun describeContents(): Int = 0
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JourneyCallingPointModel) return false

    if (name != other.name) return false
    if (arrivalTime != other.arrivalTime) return false
    if (location != other.location) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (arrivalTime?.hashCode() ?: 0)
    result = 31 * result + (location?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "JourneyCallingPointModel(name=$name, arrivalTime=$arrivalTime, location=$location)"
  }

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(name)
    // ZonedDateTime implements java.io.Serializable, so it goes through writeSerializable. A null
    // arrival time is written as null and read back as null.
    writeSerializable(arrivalTime)
    writeParcelable(location, flags)
  }

  companion object {
    // Reads the fields in the order writeToParcel writes them
    @JvmField
    val CREATOR: Parcelable.Creator<JourneyCallingPointModel> = object : Parcelable.Creator<JourneyCallingPointModel> {
      // The location is read with LocationModel's class loader so its class can be resolved. A
      // null name string fails at !!.
      override fun createFromParcel(parcel: Parcel): JourneyCallingPointModel =
        JourneyCallingPointModel(
          parcel.readString()!!,
          parcel.readSerializable() as ZonedDateTime?,
          parcel.readParcelable(LocationModel::class.java.classLoader)
        )

      override fun newArray(size: Int): Array<JourneyCallingPointModel?> = arrayOfNulls(size)
    }
  }
}
