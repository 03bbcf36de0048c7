package travel.nornerio.app.ui.googleMap

import android.content.Context
import android.os.RemoteException
import android.view.View
import app.config4.AppClientConfig
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.android.gms.maps.model.RuntimeRemoteException
import config.ClientConfigProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapoverlay.AdapterClickConfirmation
import mapoverlay.MapMarker
import mapoverlay.MarkerClusterer
import mapoverlay.OverlayBase
import com.google.android.gms.internal.measurement.E1_2

/**
 * Fans map and marker callbacks out to every cluster manager and overlay listener, and keeps one
 * cluster manager per cluster key.
 */
class GoogleMapOrchestrator(
    private val context: Context,
    private val featureFlags: ClientConfigProvider,
) : AdapterClickConfirmation,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.InfoWindowAdapter,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraIdleListener,
    OnMapReadyCallback,
    GoogleMap.OnInfoWindowCloseListener {

    private var googleMap: GoogleMap? = null
    private var mapWrapper: MarkerManager? = null
    private lateinit var setupBlock: (GoogleMap) -> Unit
    private var myLocationEnabled = false

    private val clusterManagers = ConcurrentHashMap<String, ClusterManager<MapMarker>>()

    val listeners = CopyOnWriteArraySet<OverlayBase>()

    fun addManagers(
        managers: Set<OverlayBase>,
        setup: (GoogleMap) -> Unit,
    ) {
        this.listeners.addAll(managers)
        // Must run before the map is delivered to onMapReady(), because onMapReady() invokes
        // setupBlock unconditionally and lateinit throws if it is unset.
        this.setupBlock = setup
    }

    /** The map, once it is ready. */
    val map: GoogleMap? get() = googleMap

    /** The stop-calls screen's name for [listeners]: the layers this map hands its events to. */
    val managers: Set<OverlayBase> get() = listeners

    /** The route layers' stop markers (each tagged with its stop id), for the stop-calls screen. */
    val markers: List<Marker>
        get() = listeners.filterIsInstance<travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager>().flatMap { it.markers }

    /** The app's settings, as the stop-calls screen reads its zoom levels. */
    val appComponent: ClientConfigProvider get() = featureFlags

    /** The journey planner map's name for [addManagers]. */
    fun initializeMap(managers: Set<OverlayBase>, setup: (GoogleMap) -> Unit) = addManagers(managers, setup)

    /** The transit map's name for [addManagers]. */
    fun initialize(managers: Set<OverlayBase>, setup: (GoogleMap) -> Unit) = addManagers(managers, setup)

    /** The transit map releases the map with its view: [onDestroy]. */
    fun onDestroyView() = onDestroy()

    /** Turns the camera back to north, keeping target, zoom and tilt. */
    fun resetBearing() {
        val map = googleMap ?: return
        val position = map.cameraPosition
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(position.target, position.zoom, position.tilt, 0f)))
    }

    /** Shows or hides the map's traffic layer. */
    fun setTrafficEnabled(enabled: Boolean) {
        googleMap?.isTrafficEnabled = enabled
    }

    fun onDestroy() {
        for (g in listeners) g.destroy()
        for (g in clusterManagers.values) {
            val m = g.algorithm
            m.lock()
            try {
                // Every lock() is paired with unlock() in a finally block, so the bracket is closed
                // even when the call throws.
                m.clearItems()
            } finally {
                m.unlock()
            }
            g.cluster()
        }
        clusterManagers.clear()
        // With mapWrapper null, getClusterManager returns null, so later marker calls are dropped
        // instead of creating managers for a destroyed map.
        mapWrapper = null
        googleMap?.isMyLocationEnabled = false
        googleMap?.let { map ->
            // Clears the map.
            try {
                map.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        googleMap = null
    }

    /** The custom locations layer's name for [cluster]. */
    suspend fun refresh(keys: Array<String>) = cluster(keys)

    override suspend fun cluster(keys: Array<String>) {
        withContext(Dispatchers.Main) {
            // An empty array re-runs b() on every manager. Otherwise each key's manager runs
            // together with the default one, and missing managers are created on the way.
            val nonEmptyKeys = keys.takeIf { it.isNotEmpty() }
            if (nonEmptyKeys == null) {
                for (g in clusterManagers.values) {
                    g.cluster()
                }
            } else {
                for (key in nonEmptyKeys) {
                    getClusterManager(key)?.cluster()
                    getClusterManager(null)?.cluster()
                }
            }
        }
    }

    override suspend fun addMarker(marker: MapMarker) {
        withContext(Dispatchers.Default) {
            val manager = getClusterManager(marker.clusterKey)
            if (manager != null) {
                val m = manager.algorithm
                m.lock()
                try {
                    m.addItem(marker)
                } finally {
                    m.unlock()
                }
            } else {
                // When no map is attached yet, the marker is dropped silently.
                null
            }
        }
    }

    fun onLowMemory() {
        for (g in listeners) {
            g.onLowMemory()
        }
    }

    override suspend fun removeMarker(marker: MapMarker) {
        withContext(Dispatchers.Default) {
            // Removes from every manager, because the marker's cluster key may differ from the one
            // it was added under.
            for (g in clusterManagers.values) {
                val m = g.algorithm
                m.lock()
                try {
                    m.removeItem(marker)
                } finally {
                    m.unlock()
                }
            }
        }
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        val map = googleMap
        if (map != null) {
            try {
                map.isMyLocationEnabled = enabled
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // Stored even without a map, so a later map can pick the value up.
        this.myLocationEnabled = enabled
    }

    override suspend fun updateMarker(marker: MapMarker) {
        withContext(Dispatchers.Default) {
            val manager = getClusterManager(marker.clusterKey) ?: return@withContext
            manager.algorithm.lock()
            val before: Boolean
            try {
                before = manager.algorithm.updateItem(marker)
            } finally {
                manager.algorithm.unlock()
            }
            // If updateItem finds nothing to update, the marker is added here and removed from all other
            // managers. This handles a marker whose cluster key changed.
            if (!before) {
                manager.algorithm.lock()
                try {
                    manager.algorithm.addItem(marker)
                } finally {
                    manager.algorithm.unlock()
                }
                for (other in clusterManagers.values.filter { it !== manager }) {
                    other.algorithm.lock()
                    try {
                        other.algorithm.removeItem(marker)
                    } finally {
                        other.algorithm.unlock()
                    }
                }
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        clusterManagers.values.forEach { it.onMarkerClick(marker) }
        listeners.forEach { it.onMarkerClick(marker) }
        // Always reports the event as consumed.
        return true
    }

    override fun getInfoContents(marker: Marker): View? {
        return listeners.firstNotNullOfOrNull { it.getInfoContents(marker) }
    }

    override fun onInfoWindowClick(marker: Marker) {
        clusterManagers.values.forEach { it.onInfoWindowClick(marker) }
        listeners.forEach { it.onInfoWindowClick(marker) }
    }

    override fun onCameraIdle() {
        clusterManagers.values.forEach { it.onCameraIdle() }
        listeners.forEach { it.onCameraIdle() }
    }

    override fun onMapReady(map: GoogleMap) {
        setupBlock(map)
        googleMap = map
        setMyLocationEnabled(myLocationEnabled)
        mapWrapper = MarkerManager(map)
        // Registers this orchestrator as the camera-idle listener; camera moves started by a
        // gesture (reason 1) and map clicks go to every listener.
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) listeners.forEach { it.onCameraMoveStarted() }
        }
        map.setOnMapClickListener { latLng -> listeners.forEach { it.onMapClick(latLng) } }
        // The marker manager takes the map's info-window callbacks once the main thread comes round
        // (its clusters' markers tell it their taps); this orchestrator, which hands them on to the
        // cluster managers and to every listener (a vehicle's window and its tap), takes them after it.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            map.setInfoWindowAdapter(this)
            map.setOnInfoWindowClickListener(this)
            map.setOnInfoWindowCloseListener(this)
        }
        // Listeners are attached only after the callbacks are registered.
        listeners.forEach { it.attach(map, this) }
    }

    override fun onInfoWindowClose(marker: Marker) {
        listeners.forEach { it.onInfoWindowClose(marker) }
    }

    override fun getInfoWindow(marker: Marker): View? {
        return listeners.firstNotNullOfOrNull { it.getInfoWindow(marker) }
    }

    private suspend fun getClusterManager(parent: String?): ClusterManager<MapMarker>? =
        withContext(Dispatchers.Main) {
            if (mapWrapper == null) return@withContext null
            val key = parent ?: "default"
            var manager = clusterManagers[key]
            if (manager == null) {
                val newManager = ClusterManager<MapMarker>(context, googleMap, mapWrapper)
                manager = newManager
                val alg: MarkerClusterer = MarkerClusterer(this@GoogleMapOrchestrator, context, googleMap, newManager)
                when {
                    // The default manager always gets Int.MAX_VALUE. A transit_ key gets it only
                    // while transit clustering is off.
                    parent == null -> alg.minClusterSize = Int.MAX_VALUE
                    parent.startsWith("transit_") &&
                        !(featureFlags as AppClientConfig).config.transitMarkerClusteringEnabled -> {
                        alg.minClusterSize = Int.MAX_VALUE
                    }
                }
                // Swaps in the custom renderer, detaching the previous one from the marker collections.
                newManager.renderer = alg
                newManager.cluster()
                // Routes taps on cluster items to every listener.
                newManager.setOnClusterItemClickListener { item ->
                    listeners.forEach { it.onClusterItemClick(item) }
                    true
                }
                // The manager is published only after setup is complete.
                clusterManagers[key] = newManager
            }
            manager
        }
}
