package markers

import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel

/**
 * A custom location marker on the map (CustomLocationMerger builds them): a favourite, an agency
 * location or the selected one, one marker per [name].
 */
data class CustomLocationMarkerItem(
    val name: String,
    val location: LocationModel,
    val favourite: Boolean,
    val selected: Boolean,
    val icon: IconModel?,
) {
    /** The custom locations layer's names: the marker's id (its name), saved, selected, where it stands. */
    val id: String get() = name

    /** The custom location's id (the marker's name), as the map's event handler looks it up. */
    val identifier: String get() = name

    val isSaved: Boolean get() = favourite

    val isSelected: Boolean get() = selected

    val position: LocationModel get() = location
}
