package maprender

import mapmodel.MapMarker
import maplisteners.MapItem
import maplisteners.MarkerListener
import java.util.concurrent.CopyOnWriteArraySet

/** Draws a layer's items as markers, and knows which marker is which item (maps-utils' renderer). */
class MarkerRenderer {
    /** Who is told of marker taps; null until a listener is added. */
    var events: Events? = null
    val markerCache = MarkerCache()

    fun addListener(listener: MarkerListener) {
        val current = events ?: Events().also { events = it }
        current.listeners.add(listener)
    }

    class Events {
        val listeners = CopyOnWriteArraySet<MarkerListener>()
    }

    class MarkerCache {
        val itemsByMarker = HashMap<MapMarker, MapItem>()
    }
}
