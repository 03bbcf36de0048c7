package mapevent

import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import markers.CustomLocationMarkerItem
import vehicles.Vehicle

/**
 * A map interaction that MapEventHandler turns into a selection: a tapped stop, place, custom
 * location or vehicle, or a tap that clears the selection.
 */
sealed class MapEvent

/** A transit stop was tapped; the handler looks the stop up again by its primary code. */
data class TransitStopEvent(val place: TransitStopModel) : MapEvent()

/** A place was tapped; the handler reads it again from the places store by its id. */
data class PlaceEvent(val place: PlaceModel) : MapEvent()

/** A custom location marker was tapped; the handler reads the location by its id (the marker's name). */
data class CustomLocationEvent(val customLocation: CustomLocationMarkerItem) : MapEvent()

/** A vehicle was tapped; it is selected as it is. */
data class VehicleEvent(val vehicle: Vehicle) : MapEvent()

/** The map was tapped away from any marker: the selection is cleared. */
object ClearSelectionEvent : MapEvent()
