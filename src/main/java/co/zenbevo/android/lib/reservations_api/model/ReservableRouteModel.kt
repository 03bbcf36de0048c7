/*
 * Holds one reservable route as seven fields, carries it through an Android Parcel and can also be
 * handled by kotlinx.serialization. writeToParcel writes four strings, then the direction through
 * the direction's own writeToParcel, then two more strings. createFromParcel reads them back in
 * exactly that order and uses ReservationDirectionModel.CREATOR for the direction. equals and
 * hashCode both use all seven fields, so instances with equal values compare and hash the same.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ReservableRouteModel(
  val reservableRouteId: String,
  val routeId: String,
  val routeName: String,
  val agencyId: String,
  val direction: ReservationDirectionModel,
  val origin: String,
  val headsign: String
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReservableRouteModel) return false
    if (reservableRouteId != other.reservableRouteId) return false
    if (routeId != other.routeId) return false
    if (routeName != other.routeName) return false
    if (agencyId != other.agencyId) return false
    if (direction != other.direction) return false
    if (origin != other.origin) return false
    if (headsign != other.headsign) return false
    return true
  }

  override fun hashCode(): Int {
    // Each field's hash is folded in with a multiplier of 31, so field order matters. With only
    // two fields hashing to 1 and 2, the result would be 31 * 1 + 2 = 33.
    var result = reservableRouteId.hashCode()
    result = 31 * result + routeId.hashCode()
    result = 31 * result + routeName.hashCode()
    result = 31 * result + agencyId.hashCode()
    result = 31 * result + direction.hashCode()
    result = 31 * result + origin.hashCode()
    result = 31 * result + headsign.hashCode()
    return result
  }

  override fun toString(): String {
    val properties = ArrayList<String>()
    properties.add("reservableRouteId=" + reservableRouteId)
    properties.add("routeId=" + routeId)
    properties.add("routeName=" + routeName)
    properties.add("agencyId=" + agencyId)
    properties.add("direction=" + direction)
    properties.add("origin=" + origin)
    properties.add("headsign=" + headsign)
    return properties.joinToString(prefix = "ReservableRouteModel(", separator = ", ", postfix = ")")
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(reservableRouteId)
    out.writeString(routeId)
    out.writeString(routeName)
    out.writeString(agencyId)
    // The direction's data sits between agencyId and origin, so CREATOR must call
    // ReservationDirectionModel.CREATOR at this same position.
    direction.writeToParcel(out, flags)
    out.writeString(origin)
    out.writeString(headsign)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ReservableRouteModel> =
      object : Parcelable.Creator<ReservableRouteModel> {
        override fun createFromParcel(parcel: Parcel): ReservableRouteModel {
          return ReservableRouteModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ReservationDirectionModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<ReservableRouteModel?> {
          return arrayOfNulls(size)
        }
      }
  }

}
