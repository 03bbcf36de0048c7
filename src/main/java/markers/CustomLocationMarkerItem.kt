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
)
