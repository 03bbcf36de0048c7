package app.markers

import co.zenbevo.android.lib.location.LocationModel
import androidx.annotation.DrawableRes

/** A place marker on the map: a favourite place, or the selected place (one marker per id). */
data class MapMarker(
    val id: String,
    val location: LocationModel,
    val favourite: Boolean,
    val selected: Boolean,
    @DrawableRes val iconResource: Int,
) {
    /** The place managers' names for [selected] and [favourite] (a saved place). */
    val isSelected: Boolean get() = selected

    val isSaved: Boolean get() = favourite
}
