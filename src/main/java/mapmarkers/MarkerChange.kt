package mapmarkers

import com.google.android.gms.maps.model.BitmapDescriptor
import customlocation.CustomLocation

/** A custom location as the custom locations layer keeps it on the map (the clusterer item's tag). */
data class LocationMarker(val location: CustomLocation)

/** A change to a custom location marker: add or update it with its icon and anchor, or remove it. */
sealed class MarkerChange {
    abstract val marker: LocationMarker
}

data class AddMarker(override val marker: LocationMarker, val icon: BitmapDescriptor, val anchor: Pair<Float, Float>?) : MarkerChange()

data class UpdateMarker(override val marker: LocationMarker, val icon: BitmapDescriptor, val anchor: Pair<Float, Float>?) : MarkerChange()

data class RemoveMarker(override val marker: LocationMarker) : MarkerChange()
