package app.infopanel

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

/**
 * What the info panel shows for the map's selection, as its view model posts it to the panel's
 * results (ViewModelCallback kinds 0 to 3): a stop, a place, a custom location or a vehicle.
 */
sealed interface PanelState

/** The panel of [stop]. */
data class StopPanelState(val stop: TransitStopModel) : PanelState

/** The panel of [place]. */
data class PlacePanelState(val place: PlaceModel) : PanelState

/** The panel of [customLocation]. */
data class CustomLocationPanelState(val customLocation: AgencyCustomLocationModel) : PanelState

/** A vehicle is selected: the panel shows no stop. One instance. */
class VehicleStop private constructor() : PanelState {
    override fun toString(): String = "VehicleStop"

    companion object {
        @JvmField
        val instance = VehicleStop()
    }
}
