package stoppanel

import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.transit_api.model.TransitStopHeaderModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import java.time.ZonedDateTime

/** The stop a panel shows and what it is shown with. */
data class StopPanelData(
    val stop: PanelStop?,
    val isSaved: Boolean?,
    val displayName: String?,
    val isWalking: Boolean,
    val userLocation: LocationModel?,
    val showCustomLinks: Boolean,
    val selection: Selection?,
    val time: ZonedDateTime?,
) {
    /** The stop selected on the map. */
    data class Selection(val stopId: String)
}

/** A stop as the panel shows it. */
data class PanelStop(
    val id: String,
    val name: String,
    val code: String?,
    val icon: PanelIcon?,
    val location: LocationModel,
    val header: TransitStopHeaderModel?,
    val type: TransitStopType,
    val hasExtraInfo: Boolean,
    val description: String?,
)

/** A stop's icon: its id among the downloaded icons, and its colour. */
data class PanelIcon(val iconId: String?, val color: String?)

/** A custom link row. */
data class CustomLinkItem(val link: CustomLinkModel)

/** The cycle hire row of a cycle hire stop. */
data class CycleHireItem(val stopId: String, val name: String, val selected: Boolean)
