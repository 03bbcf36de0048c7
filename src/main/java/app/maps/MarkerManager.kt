package app.maps

import app.mapitems.MapItemListener
import app.maps.model.MapMarker
import java.util.concurrent.CopyOnWriteArraySet

/** A map layer's markers and which item each is; [mapController] holds its listeners once a map is set. */
class MarkerManager {
    var mapController: Controller? = null
    val registry = Registry()

    class Controller {
        val listeners = CopyOnWriteArraySet<MapItemListener?>()
    }

    class Registry {
        val itemsByMarker = HashMap<MapMarker, Any>()
    }
}
