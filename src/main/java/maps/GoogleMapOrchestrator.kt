package maps

import app.maps.listeners.InfoWindowClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The map side the marker click listener works on: the marker listeners, the item each marker on
 * the map stands for, the map wrapper and the cluster each cluster marker stands for.
 */
class GoogleMapOrchestrator {
    /** The listeners told of marker events; null until the map's layers are attached. */
    var listeners: Listeners? = null

    /** Each item marker on the map, with the item it shows. */
    val googleMap = MarkerCache<ClusterItem>()

    /** The map, once it is ready; null after the map is released. */
    var mapWrapper: MapWrapper? = null

    /** Each cluster marker on the map, with the cluster it shows. */
    val clusterManagers = MarkerCache<Cluster<out ClusterItem>>()

    /** The listeners of the map's markers. */
    class Listeners {
        val markerListeners = CopyOnWriteArrayList<InfoWindowClickListener>()
    }

    /** The ready map. */
    class MapWrapper(val googleMap: GoogleMap?)

    /** The value each marker on the map stands for, as markers are added and removed. */
    class MarkerCache<V : Any> {
        val cache: MutableMap<Marker, V> = ConcurrentHashMap()

        fun put(marker: Marker, value: V) {
            cache[marker] = value
        }

        fun remove(marker: Marker) {
            cache.remove(marker)
        }
    }
}
