/*
 * Holds an attribution label and an optional image URL. Instances can be serialized with
 * kotlinx.serialization or passed between Android components as a Parcelable. Equality and hashing
 * cover both fields.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class JourneyAttributionModel(
  val label: String,
  val imageUrl: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JourneyAttributionModel) return false

    if (label != other.label) return false
    if (imageUrl != other.imageUrl) return false

    return true
  }

  override fun hashCode(): Int {
    var result = label.hashCode()
    // Folds imageUrl's hash (0 when null) into label's hash with the multiply-by-31 scheme, so
    // models that equals treats as equal get the same hash.
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    return result
  }

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(label)
    writeString(imageUrl)
  }

  /** The planner's name as the results' attribution shows it (its label). */
  val plannerName: String get() = label

  override fun toString(): String {
    return "JourneyAttributionModel(label=$label, imageUrl=$imageUrl)"
  }

  companion object {
    // Reads the fields in the order writeToParcel writes them
    @JvmField
    val CREATOR: Parcelable.Creator<JourneyAttributionModel> = object : Parcelable.Creator<JourneyAttributionModel> {
      // label is unwrapped with !!, so a parcel whose first string is null throws instead of
      // producing a model.
      override fun createFromParcel(parcel: Parcel): JourneyAttributionModel =
        JourneyAttributionModel(parcel.readString()!!, parcel.readString())

      override fun newArray(size: Int): Array<JourneyAttributionModel?> = arrayOfNulls(size)
    }
  }
}
