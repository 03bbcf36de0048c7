package mainpanel

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

/** What the map's main panel shows: the stop (none when closed) and that stop's latest arrivals. */
data class MainPanelState(
    val stop: TransitStopModel? = null,
    val arrivals: TransitStopArrivalListModel? = null
)
