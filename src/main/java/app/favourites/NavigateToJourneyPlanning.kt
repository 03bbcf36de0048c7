/*
 * Navigation directions for journey planning that carry a required map location plus an optional
 * origin, destination, journey time and user location. The arguments getter builds a new Bundle on
 * each read and stores each field as Parcelable or Serializable, depending on which interface the
 * field's declared class implements. equals and hashCode compare and hash all five fields by
 * value, and toString prints them in the same order.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import java.io.Serializable
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

public class NavigateToJourneyPlanning(
  public val mapLocation: LocationModel,
  public val origin: NodeModel? = null,
  public val destination: NodeModel? = null,
  public val journeyTime: JourneyTime? = null,
  public val userLocation: GPSLocationModel? = null
) : NavDirections {
  public override val actionId: Int get() = R.id.getToUtxFeedsMessages

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the declared class, not the value, so a null origin is still written under
    // its key as null; if NodeModel implemented neither interface, the key would be left out.
    if (Parcelable::class.java.isAssignableFrom(NodeModel::class.java)) {
      result.putParcelable("origin", this.origin as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NodeModel::class.java)) {
      result.putSerializable("origin", this.origin as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(NodeModel::class.java)) {
      result.putParcelable("destination", this.destination as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NodeModel::class.java)) {
      result.putSerializable("destination", this.destination as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(JourneyTime::class.java)) {
      result.putParcelable("journeyTime", this.journeyTime as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(JourneyTime::class.java)) {
      result.putSerializable("journeyTime", this.journeyTime as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(GPSLocationModel::class.java)) {
      result.putParcelable("userLocation", this.userLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GPSLocationModel::class.java)) {
      result.putSerializable("userLocation", this.userLocation as Serializable?)
    }
    // Unlike the optional fields, mapLocation is non-null and its class must be storable; if it
    // implements neither interface, every read of arguments throws.
    if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
      result.putParcelable("mapLocation", this.mapLocation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
      result.putSerializable("mapLocation", this.mapLocation as Serializable)
    } else {
      throw UnsupportedOperationException(LocationModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as NavigateToJourneyPlanning

    // Each field is compared with ==, so the comparison uses that type's own equals.
    if (mapLocation != other.mapLocation) return false
    if (origin != other.origin) return false
    if (destination != other.destination) return false
    if (journeyTime != other.journeyTime) return false
    if (userLocation != other.userLocation) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = mapLocation.hashCode()
    // Standard 31-multiplier fold in which null optional fields contribute 0; with all four
    // optional fields null, the result is mapLocation.hashCode() * 31^4 (923521), wrapping on Int
    // overflow.
    result = 31 * result + (origin?.hashCode() ?: 0)
    result = 31 * result + (destination?.hashCode() ?: 0)
    result = 31 * result + (journeyTime?.hashCode() ?: 0)
    result = 31 * result + (userLocation?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NavigateToJourneyPlanning(mapLocation=$mapLocation, origin=$origin, destination=$destination, journeyTime=$journeyTime, userLocation=$userLocation)"
}
