/*
 * Keeps the map's place markers in step with a list of PlaceMarker items, through the cluster
 * renderer handed over in onMapReady. displayMarkers and refreshMarkers launch coroutines on the
 * class scope that call drawMarkers. Under the mutex, drawMarkers compares the new list with
 * markerCache, turns the difference into remove, update and add changes, applies them to the
 * renderer and refreshes it. Icons, anchors and z-order depend on selection, saved state and the
 * zoom bands of getMarkerStyle. Cluster-item and map clicks come out on markerEventsStream as
 * PlaceSelected or SelectionCleared. While clusterRenderer is null, changes only update
 * markerCache, and onMapReady later replays them.
 */
package travel.ticketless.app.ui.googleMap.manager

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.ui.map.TransitMarkerFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logs.LogEntry
import logs.Logger
import mapoverlay.MapMarker
import mapoverlay.MarkerEventHandler
import mapoverlay.StopOverlay
import mapoverlay.resolveZoom
import mapoverlay.toLatLng
import app.util2.MainThreadTasks
import app.map.overlay.AddMarker
import app.map.overlay.DisplayedMarker2
import markerchanges.MarkerChange
import app.map.overlay.RemoveMarker2
import app.map.overlay.UpdateMarker
import markericons.DenseMarkerStyle
import markericons.MarkerTheme
import markericons.MediumMarkerStyle
import markericons.PinMarkerShape
import markericons.ReservationApi
import markericons.SelectedMarkerStyle
import markericons.SparseMarkerStyle
import app.util3.MarkerStyle
import markerstyles.createTintedMarker
import places.PlaceMarker
import places.PlaceSelected
import places.SelectionCleared
import repository.ComponentHolder
import travel.ticketless.app.R
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

class GoogleMapPlaceManager(
    private val context: Context,
    private val iconFactory: ReservationApi,
    private val placeRepository: ComponentHolder,
) : StopOverlay {

    // Caches
    private val bitmapCache = Collections.synchronizedMap(mutableMapOf<String, BitmapDescriptor>())
    /**
     * Maps place id to the marker last drawn for it. It is read and written only inside
     * mutex.withLock, either directly or through drawMarkers and execute.
     */
    private val markerCache = hashMapOf<String, DisplayedMarker2>()

    // Events
    private val markerEvents = PublishSubject.create<Any>()

    // Helpers
    private val minZoomThreshold = lazy { ResourcesCompat.getFloat(context.resources, R.dimen.marker_z_threshold_minimum) }
    /**
     * Resource floats are read on first use in getMarkerStyle, which compares the zoom against
     * them in ascending order.
     */
    private val midZoomThreshold = lazy { ResourcesCompat.getFloat(context.resources, R.dimen.marker_z_threshold_intermediary) }
    private val maxZoomThreshold = lazy { ResourcesCompat.getFloat(context.resources, R.dimen.marker_z_threshold_maximum) }

    // Jobs
    private var scope = CoroutineScope(Dispatchers.Default)
    private val mutex = Mutex()

    // Handlers
    private var map: GoogleMap? = null
    /**
     * This deferred is created already completed with Unit, so the complete call in onMapReady has
     * no further effect.
     */
    private val mapReady = CompletableDeferred(Unit)
    private var clusterRenderer: MarkerEventHandler? = null

    // State
    private var currentZoom = 0f

    /**
     * Backed by a PublishSubject, so a subscriber receives only the events emitted after it
     * subscribes.
     */
    val markerEventsStream: Observable<Any> = markerEvents

    /** The layer's settings (the remote config), as its zoom settings (ClusterSettingsProvider) read them. */
    val settingsProvider = app.map.overlay.MapSettingsProvider { placeRepository.config }

    /** [markerEventsStream] under the name the transit map screen merges the layers' clicks by. */
    val markerClicks: Observable<Any> get() = markerEventsStream

    /** The map screen's name for [displayMarkers]. */
    fun updatePlaces(markers: Collection<PlaceMarker>) = displayMarkers(markers)

    /**
     * A selected place is anchored at bottom centre (0.5, 1.0). Any other place takes the anchor
     * the icon factory gives for a pin in its zoom style.
     */
    private fun markerAnchor(place: PlaceMarker, zoom: Float): Pair<Float, Float> =
        when (place.isSelected) {
            true -> Pair(0.5f, 1.0f)
            false -> iconFactory.anchorFor(PinMarkerShape, getMarkerStyle(place, zoom))
        }

    /**
     * Builds every change before applying any. For example, with cached {A, B} and markers [B, C],
     * it produces Remove A, then Update B, then Add C. Removals come first, then one change per
     * input marker in input order.
     */
    private suspend fun drawMarkers(markers: Collection<PlaceMarker>, zoom: Float) {
        withContext(Dispatchers.Default) {
            mutex.withLock {
                val changes = ArrayList<MarkerChange>()

                // Remove markers that are no longer displayed
                val ids = markers.mapTo(HashSet()) { it.id }
                // filterNot copies the stale entries into a list, so removing them from
                // markerCache later in execute does not disturb this iteration.
                markerCache.values.filterNot { it.place.id in ids }.forEach { changes.add(RemoveMarker2(it)) }

                markers.forEach { place ->
                    val displayed = DisplayedMarker2(place, getMarkerStyle(place, zoom))
                    val icon = markerIcon(place, zoom)
                    val anchor = markerAnchor(place, zoom)
                    changes.add(
                        if (markerCache.containsKey(place.id)) {
                            UpdateMarker(displayed, icon, anchor)
                        } else {
                            AddMarker(displayed, icon, anchor)
                        }
                    )
                }
                // Runs while the mutex is still held, so the cache writes in the add, remove and
                // update steps stay under the lock.
                execute(changes)
            }
        }
    }

    private suspend fun execute(changes: ArrayList<MarkerChange>) {
        for (change in changes) {
            when (change) {
                is AddMarker -> addMarker(change)
                is RemoveMarker2 -> removeMarker(change)
                is UpdateMarker -> updateMarker(change)
            }
        }
        // The renderer is refreshed once after the whole batch, not after each change.
        clusterRenderer?.refresh()
    }

    private suspend fun addMarker(change: AddMarker) {
        withContext(Dispatchers.Default) {
            // The cache is written even when clusterRenderer is null, which lets onMapReady re-add
            // the place to a later renderer.
            markerCache[change.marker.place.id] = change.marker
            clusterRenderer?.addItem(toMapMarker(change))
        }
    }

    private suspend fun removeMarker(change: RemoveMarker2) {
        withContext(Dispatchers.Default) {
            markerCache.remove(change.marker.place.id)
            clusterRenderer?.removeItem(toMapMarker(change))
        }
    }

    private suspend fun updateMarker(change: UpdateMarker) {
        withContext(Dispatchers.Default) {
            markerCache[change.marker.place.id] = change.marker
            clusterRenderer?.updateItem(toMapMarker(change))
        }
    }

    /**
     * A saved place gets a tinted pin in its zoom style. Any other place gets the same highlighted
     * search-result icon at every zoom.
     */
    private fun markerIcon(place: PlaceMarker, zoom: Float): BitmapDescriptor {
        val bitmap: Bitmap = when (place.isSaved) {
            true -> createTintedMarker(
                iconFactory,
                null,
                null,
                ContextCompat.getColor(context, 2131100527),
                TicketlessTransitIcon.Saved,
                PinMarkerShape,
                getMarkerStyle(place, zoom),
            )
            false -> iconFactory.createMarker(
                TicketlessTransitIcon.SearchResult,
                MarkerTheme.Highlighted,
                TransitMarkerFactory.MarkerSelection.Selected,
            )
        }
        // Bitmaps are converted to descriptors only on a cache miss. The cache key is the bitmap's
        // toString.
        return bitmapCache.getOrPut(bitmap.toString()) { MainThreadTasks.toBitmapDescriptor(bitmap) }
    }

    private fun toMapMarker(change: MarkerChange): MapMarker {
        val icon = when (change) {
            is AddMarker -> change.icon
            is UpdateMarker -> change.icon
            is RemoveMarker2 -> null
        }
        val anchor = when (change) {
            is AddMarker -> change.anchor
            is UpdateMarker -> change.anchor
            is RemoveMarker2 -> null
        }
        // Remove changes carry a null icon and anchor. A z-index of 9 for selected places against
        // 7 for the rest keeps the selection drawn on top.
        return MapMarker(
            change.marker.place.id,
            change.marker.place.location.toLatLng(),
            icon,
            anchor,
            if (change.marker.place.isSelected) 9f else 7f,
            null,
            change.marker,
        )
    }

    override fun onInfoWindowClick(marker: Marker?) = Unit

    override fun getInfoContents(marker: Marker?): View? = null

    override fun onInfoWindowClose(marker: Marker?) = Unit

    override fun onShow() = Unit

    /**
     * markerCache is kept, so the next onMapReady redraws the same places on its renderer.
     */
    override fun reset() {
        clusterRenderer = null
        map = null
    }

    override fun onHide() = Unit

    /**
     * Only items tagged with a DisplayedMarker2 emit PlaceSelected. A null marker or any other tag
     * is ignored.
     */
    override fun onClusterItemSelected(marker: MapMarker?) {
        (marker?.tag as? DisplayedMarker2)?.let { displayed ->
            markerEvents.onNext(PlaceSelected(displayed.place))
        }
    }

    override fun onMapReady(map: GoogleMap?, clusterRenderer: MarkerEventHandler) {
        // Force scope reset
        if (!scope.isActive) {
            // onDestroy cancels the scope, so a new one is needed before launching again.
            scope = CoroutineScope(Dispatchers.Default)
        }

        this.map = map
        this.clusterRenderer = clusterRenderer
        mapReady.complete(Unit)

        val zoom = this.map.resolveZoom()
        scope.launch {
            // Re-add the known markers to the new renderer
            val places = mutex.withLock {
                // The snapshot and clear happen together under the lock. As a result, drawMarkers
                // sees an empty cache and sends every place to the new renderer as an AddMarker.
                // The lock is released before drawMarkers runs, because drawMarkers takes the same
                // non-reentrant mutex.
                markerCache.values.map { it.place }.also { markerCache.clear() }
            }
            drawMarkers(places, zoom)
        }
    }

    override fun onMapClick(position: LatLng?) {
        markerEvents.onNext(SelectionCleared)
    }

    fun displayMarkers(markers: Collection<PlaceMarker>) {
        // Zoom and viewport centre are captured on the calling thread before the coroutine starts.
        val zoom = map.resolveZoom()
        val viewportCenter = map?.projection?.visibleRegion?.latLngBounds?.center

        val level = LogLevel.INFO
        if (Logger.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            // The frame at index 4 supplies the method name and line number for the log entry, or
            // the last frame when the trace has four or fewer. An empty trace logs "n/a" and -1.
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger.log(
                LogEntry(
                    "Displaying ${markers.size} markers at zoom=$zoom",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    GoogleMapPlaceManager::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1,
                )
            )
        }

        scope.launch {
            // Draw the markers closest to the viewport centre first
            val ordered = viewportCenter?.let { center ->
                markers.sortedBy { marker ->
                    val position = marker.location.toLatLng()
                    // The distance is planar, in degrees. For a centre at (0, 0) and a marker at
                    // (3, 4), the key is 5.
                    Math.hypot(position.latitude - center.latitude, position.longitude - center.longitude)
                }
            } ?: markers
            // Changes are built in this order, so the markers nearest the centre are added or
            // updated first.
            drawMarkers(ordered, zoom)
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending draws, but a draw that is already running may still hold the
        // mutex.
        scope.cancel()
        // The cache is cleared on a fresh scope, because the class scope was just cancelled and
        // the clear must wait for the mutex.
        CoroutineScope(Dispatchers.Default).launch {
            mutex.withLock { markerCache.clear() }
        }
        // bitmapCache is a synchronized map, so it is cleared directly without the mutex.
        bitmapCache.clear()
    }

    override fun onLowMemory() {
        bitmapCache.clear()
    }

    /**
     * A selected place always gets SelectedMarkerStyle. Otherwise, a zoom below the mid threshold
     * gives Dense, below the max threshold gives Medium, and at or above the max threshold gives
     * Sparse.
     */
    fun getMarkerStyle(mapMarker: PlaceMarker, zoom: Float): MarkerStyle {
        return when {
            mapMarker.isSelected -> SelectedMarkerStyle
            else -> {
                // Return resolved style
                when {
                    zoom < minZoomThreshold.value -> DenseMarkerStyle
                    zoom < midZoomThreshold.value -> DenseMarkerStyle
                    zoom < maxZoomThreshold.value -> MediumMarkerStyle
                    else -> SparseMarkerStyle
                }
            }
        }
    }

    fun refreshMarkers() {
        val zoom = map.resolveZoom()
        val viewportCenter = map?.projection?.visibleRegion?.latLngBounds?.center
        // Redraws only when the zoom differs from the previous call. currentZoom starts at 0f, so
        // a first call at zoom 0 draws nothing.
        if (currentZoom != zoom) {
            scope.launch {
                // The places are copied under the lock, which is released before drawMarkers locks
                // it again.
                val places = mutex.withLock { markerCache.values.map { it.place } }
                val ordered = viewportCenter?.let { center ->
                    places.sortedBy { marker ->
                        val position = marker.location.toLatLng()
                        Math.hypot(position.latitude - center.latitude, position.longitude - center.longitude)
                    }
                } ?: places
                drawMarkers(ordered, zoom)
            }
        }
        // Updated whether or not a redraw was launched.
        currentZoom = zoom
    }
}
