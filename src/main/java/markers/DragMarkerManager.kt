package markers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.MarkerManager

/**
 * The map's marker manager (maps-utils' MarkerManager) whose marker-to-collection map the marker drag
 * callback of MapCallbackStub reads as [Y]: the manager's own protected mAllObjects.
 */
open class DragMarkerManager(map: GoogleMap) : MarkerManager(map) {
    val Y: Map<Marker, MarkerCollection> get() = mAllObjects
}
