/*
 * Draws transit stops as clustered markers on a Google map and reports taps on them. The map
 * screen hands in area and favourite stops, which are merged, ordered by distance from the visible
 * centre and passed to a drawing pass. Each pass compares the new set with idCache, builds remove,
 * update and add changes, and applies them to the cluster renderer. Passes wait on renderJob until
 * onMapReady completes it, and the mutex lets only one pass run at a time. Marker taps and map
 * clicks go out on one PublishSubject.
 */
package travel.ticketless.app.ui.googleMap.manager

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.util3.MarkerStyle
import icons.colorToIntOrNull
import icons.createMarkerBitmap
import icons.densityStyle
import icons.toTicketlessTransitIcon
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapkit.MapMarker
import mapkit.MarkerEventHandler
import mapkit.RouteOverlay
import mapkit.currentZoom
import mapkit.toLatLng
import app.util2.MainThreadTasks
import styles.CompactDensityStyles
import styles.DefaultDensityStyles
import markers.LargeMarkerStyle
import markers.MediumMarkerStyle
import markers.ReservationApi
import markers.SelectedMarkerStyle
import markers.SmallMarkerStyle
import settings.ComponentHolder
import stops.MapClicked
import stops.MarkerEvent
import stops.MarkerTapped
import app.util3.TransitStop
import app.map.overlay.AddAnchoredMarker
import transit.MarkerChange
import transit.MarkerInfo
import app.map.overlay.RemoveDisplayedMarker
import app.map.overlay.UpdateAnchoredMarker
import travel.ticketless.app.R
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * Implements the RouteOverlay callbacks and also takes the stop lists from the map screen; all
 * drawing runs on the main dispatcher.
 */
class GoogleMapTransitManager(
    private val context: Context,
    private val bitmapFactory: ReservationApi,
    private val transitSettings: ComponentHolder,
) : RouteOverlay {

    companion object {}

    /**
     * Null until onMapReady and again after onMapDetached; the calls made through ?. do nothing
     * while these are null.
     */
    private var googleMap: GoogleMap? = null
    private var clusterRenderer: MarkerEventHandler? = null
    /**
     * Starts at 0, so the first refreshMarkers call at any nonzero zoom redraws all cached
     * markers.
     */
    private var lastZoom: Float = 0F

    /**
     * Reuses descriptors keyed by the bitmap's toString(); it is emptied only by onLowMemory and
     * onDestroy.
     */
    private val descriptorCache = LinkedHashMap<String, BitmapDescriptor>()
    /**
     * Maps each stop id to the MarkerInfo last handed to the renderer; it decides whether a marker
     * is added or updated, and which markers are removed.
     */
    private val idCache = HashMap<String, MarkerInfo>()

    private val markerEvents: PublishSubject<MarkerEvent> = PublishSubject.create()

    /** The layer's settings (the remote config), as its lazily read zoom and layer values (MarkerManagerSupplier) read them. */
    val settingsProvider = app.map.overlay.MapSettingsProvider { transitSettings.config }

    /**
     * Each threshold and flag is read from the settings once, on first use, and is not read again
     * for the life of this object.
     */
    private val clusterZoomThreshold by lazy { transitSettings.getClusterZoomThreshold() }
    private val smallIconZoomThreshold by lazy { transitSettings.getSmallIconZoomThreshold() }
    private val mediumZoomThreshold by lazy { transitSettings.getMediumZoomThreshold() }
    private val showLabels by lazy { transitSettings.isShowLabelsOnStops() }
    private val showBadges by lazy { transitSettings.isShowBadges() }

    /**
     * A var so that onMapReady can replace it after onDestroy has cancelled it.
     */
    private var scope = CoroutineScope(Dispatchers.Main)

    // Completed once a map is attached; drawing waits for it
    private val renderJob = CompletableDeferred<Unit>()
    /**
     * Stops two launched passes from working out their changes against the same idCache at the
     * same time.
     */
    private val mutex = Mutex()

    val events: PublishSubject<MarkerEvent> = markerEvents

    /** [events] under the name the transit map screen merges the layers' clicks by. */
    val markerClicks: PublishSubject<MarkerEvent> get() = events

    /** The area's stops and the favourite stops as the map screen last gave them; drawn together. */
    private var areaStops: List<TransitStop> = emptyList()
    private var favouriteStops: List<TransitStop> = emptyList()

    /** The map screen's stops of the visible area (with the selected stop). */
    fun updateStops(stops: List<TransitStop>) {
        areaStops = stops
        // Both lists are redrawn, so replacing one list keeps the stops of the other on the map.
        drawStops()
    }

    /** The map screen's favourite stops, shown wherever the map is. */
    fun updateFavouriteStops(stops: List<TransitStop>) {
        favouriteStops = stops
        drawStops()
    }

    /** Draws the selected stop and favourites first, one marker per stop, each sized for the current zoom. */
    private fun drawStops() {
        val zoom = currentZoom(googleMap)
        // distinctBy keeps the first stop for each id, so a selected area stop wins over its
        // favourite copy, and a favourite copy wins over a plain area copy. Draw order is then set
        // again by displayMarkers' distance sort whenever the map centre is known.
        displayMarkers((areaStops.filter { it.isSelected } + favouriteStops + areaStops).distinctBy { it.id }.map { MarkerInfo(it, resolveIconSize(it, zoom)) })
    }

    override fun onInfoWindowClick(marker: Marker?) = Unit

    override fun getInfoContents(marker: Marker?): View? = null

    override fun onInfoWindowLongClick(marker: Marker?) = Unit

    override fun onMapLoaded() = Unit

    override fun onMapDetached() {
        // renderJob stays completed, so later passes still run; they update idCache, but their
        // renderer calls are skipped.
        clusterRenderer = null
        googleMap = null
    }

    override fun onCameraMoveStarted() = Unit

    override fun onClusterItemClick(overlayInfo: MapMarker?) {
        // Only items whose key is a MarkerInfo produce a tap event; any other item is ignored.
        val markerInfo = overlayInfo?.key as? MarkerInfo ?: return
        markerEvents.onNext(MarkerTapped(markerInfo.stop))
    }

    override fun onMapReady(map: GoogleMap?, clusterRenderer: MarkerEventHandler) {
        // Recreates the scope if onDestroy cancelled it, so the launch below is not dropped.
        if (!scope.isActive) scope = CoroutineScope(Dispatchers.Main)

        this.googleMap = map
        this.clusterRenderer = clusterRenderer

        val currentZoom = currentZoom(map)

        // Releases any pass suspended in renderJob.await(). Completing it again on a later attach
        // has no effect.
        renderJob.complete(Unit)

        scope.launch {
            // Redraws the stops already in idCache at the new map's zoom; all of them become
            // updates, because their ids are already cached.
            drawMarkers(idCache.values.toList(), currentZoom)
        }
    }

    override fun onMapClick(latLng: LatLng?) {
        markerEvents.onNext(MapClicked)
    }

    override fun onDestroy() {
        // Cancels pending and running passes before the caches are emptied.
        scope.cancel()
        idCache.clear()
        descriptorCache.clear()
    }

    override fun onLowMemory() {
        descriptorCache.clear()
    }

    fun displayMarkers(markers: Collection<MarkerInfo>) {
        // The zoom and centre are read when the call is made, so the launched pass uses the camera
        // as it was at that moment.
        val currentZoom = currentZoom(googleMap)
        val center = googleMap?.projection?.visibleRegion?.latLngBounds?.center

        scope.launch {
            // Nearest markers to the visible centre are drawn first
            val ordered = if (center == null) {
                markers
            } else {
                // Orders markers by squared difference in degrees, not by ground distance. For
                // example, a stop 0.3° north and 0.4° east of the centre scores 0.09 + 0.16 =
                // 0.25.
                markers.sortedBy { info ->
                    val position = toLatLng(info.stop.location)
                    val latDelta = position.latitude - center.latitude
                    val lngDelta = position.longitude - center.longitude
                    latDelta * latDelta + lngDelta * lngDelta
                }
            }
            drawMarkers(ordered, currentZoom)
        }
    }

    fun refreshMarkers() {
        val currentZoom = currentZoom(googleMap)
        val center = googleMap?.projection?.visibleRegion?.latLngBounds?.center

        // Redraws only when the zoom changed since the last call. If the zoom stays at 14, nothing
        // is redrawn; at 15, every cached marker is redrawn with sizes for 15.
        if (lastZoom != currentZoom) {
            scope.launch {
                val markers = idCache.values.toList()
                // Nearest markers to the visible centre are redrawn first
                val ordered = if (center == null) {
                    markers
                } else {
                    markers.sortedBy { info ->
                        val position = toLatLng(info.stop.location)
                        val latDelta = position.latitude - center.latitude
                        val lngDelta = position.longitude - center.longitude
                        latDelta * latDelta + lngDelta * lngDelta
                    }
                }
                drawMarkers(ordered, currentZoom)
            }
        }

        // Updated on every call, including calls that launch no redraw.
        lastZoom = currentZoom
    }

    private suspend fun drawMarkers(markers: Collection<MarkerInfo>, zoom: Float) {
        withContext(Dispatchers.Main) {
            // Suspends until a map has been attached at least once.
            renderJob.await()
            mutex.withLock {
                val changes = ArrayList<MarkerChange>()

                // Stops whose ids are missing from the new set are removed. The removals are
                // collected before any add or update changes idCache.
                val ids = markers.mapTo(HashSet()) { it.stop.id }
                idCache.values
                    .filter { it.stop.id !in ids }
                    .forEach { changes.add(RemoveDisplayedMarker(it)) }

                for (info in markers) {
                    // A new icon is built for every marker in the set on each pass, including
                    // markers whose stop is unchanged.
                    val icon = createMarkerIcon(info.stop, zoom)
                    // Anchors the icon at its centre.
                    val anchor = Pair(0.5, 0.5)
                    if (idCache.containsKey(info.stop.id)) {
                        changes.add(UpdateAnchoredMarker(info, icon, anchor))
                    } else {
                        changes.add(AddAnchoredMarker(info, icon, anchor))
                    }
                }

                // Changes run in list order: all removals first, then adds and updates in the
                // order of the given markers.
                execute(changes)
            }
        }
    }

    private suspend fun execute(markers: ArrayList<MarkerChange>) {
        for (marker in markers) {
            when (marker) {
                is AddAnchoredMarker -> addMarker(marker)

                is RemoveDisplayedMarker -> removeMarker(marker)

                is UpdateAnchoredMarker -> updateMarker(marker)
            }
        }
        // Called once per pass, after all item changes, with an empty array.
        clusterRenderer?.cluster(emptyArray())
    }

    private suspend fun addMarker(marker: AddAnchoredMarker) {
        withContext(Dispatchers.Main) {
            // idCache is written before the renderer call, so it changes even when no renderer is
            // attached; the same order holds for remove and update.
            idCache[marker.info.stop.id] = marker.info
            clusterRenderer?.addItem(toMapMarker(marker))
        }
    }

    private suspend fun removeMarker(marker: RemoveDisplayedMarker) {
        withContext(Dispatchers.Main) {
            idCache.remove(marker.info.stop.id)
            clusterRenderer?.removeItem(toMapMarker(marker))
        }
    }

    private suspend fun updateMarker(marker: UpdateAnchoredMarker) {
        withContext(Dispatchers.Main) {
            idCache[marker.info.stop.id] = marker.info
            clusterRenderer?.updateItem(toMapMarker(marker))
        }
    }

    private fun createMarkerIcon(item: TransitStop, zoom: Float): BitmapDescriptor {
        // Saved stops get the Saved icon with the red body and no icon key or label. Other stops
        // use their own key, colour, mode icon and badge.
        val bitmap: Bitmap = if (item.isSaved) {
            bitmapFactory.createMarkerBitmap(
                null,
                null,
                ContextCompat.getColor(context, R.color.nornerio_red),
                // Icon to display
                TicketlessTransitIcon.Saved,
                item.icon?.stopDensity.densityStyle,
                resolveIconSize(item, zoom),
            )
        } else {
            val descriptor = item.icon?.iconKey
            var label: String? = item.label

            // With labels on, only the first three characters are kept, for example "Central"
            // becomes "Cen"; with labels off, no label is passed.
            label = if (showLabels) label?.take(3) else null

            // Falls back to the text colour when the hex code is missing or does not parse.
            val centralTint: Int = item.icon?.backgroundColorHexCode?.colorToIntOrNull()
                ?: ContextCompat.getColor(context, R.color.nornerio_text_08)

            bitmapFactory.createMarker(
                descriptor,
                // Optional label
                label,
                // Colour for the marker body
                centralTint,
                // Icon to display
                item.mode.toTicketlessTransitIcon(),
                // Density styling
                item.icon?.stopDensity.densityStyle,
                // Size based on zoom
                resolveIconSize(item, zoom),
                // Optional badge number
                if (showBadges) item.badgeCount else null,
            )
        }
        val key = bitmap.toString()
        // On a miss, the bitmap is converted and stored; on a hit, the stored descriptor is
        // returned.
        val markerIcon = descriptorCache.getOrPut(key) { MainThreadTasks.toBitmapDescriptor(bitmap) }
        return markerIcon
    }

    private fun toMapMarker(marker: MarkerChange): MapMarker {
        val id = marker.info.stop.id
        val position = toLatLng(marker.info.stop.location)

        // Remove changes carry no icon or anchor, so their marker gets null for both.
        val icon = when (marker) {
            is AddAnchoredMarker -> marker.icon
            is UpdateAnchoredMarker -> marker.icon
            is RemoveDisplayedMarker -> null
        }
        val anchor = when (marker) {
            is AddAnchoredMarker -> marker.anchor
            is UpdateAnchoredMarker -> marker.anchor
            is RemoveDisplayedMarker -> null
        }

        val stop = marker.info.stop
        // Selected stops are on top at 8. Saved stops get 7 if compact and 5 if default; unsaved
        // stops get 6 and 4. So an unsaved compact stop (6) is drawn above a saved default one
        // (5).
        val zIndex =
            when (stop.isSelected) {
                true -> 8F
                false -> {
                    when (stop.isSaved) {
                        true -> when (stop.icon?.stopDensity.densityStyle) {
                            CompactDensityStyles -> 7F
                            DefaultDensityStyles -> 5F
                        }

                        false -> when (stop.icon?.stopDensity.densityStyle) {
                            CompactDensityStyles -> 6F
                            DefaultDensityStyles -> 4F
                        }
                    }
                }
            }

        // The selected stop gets no title; every other stop is titled with its mode.
        val title = "transit_" + marker.info.stop.mode

        return MapMarker(
            id,
            position,
            icon,
            anchor?.let { Pair(it.first.toFloat(), it.second.toFloat()) },
            zIndex,
            if (!marker.info.stop.isSelected) title else null,
            marker.info,
        )
    }

    /**
     * Selected stops always use the selected style. Other stops use small below either the cluster
     * or the small threshold, medium below the medium threshold, and large otherwise. For example,
     * with thresholds 12, 13 and 15, zoom 12.5 gives small, 14 gives medium and 15 gives large.
     */
    fun resolveIconSize(item: TransitStop, zoom: Float): MarkerStyle = when {
        item.isSelected -> SelectedMarkerStyle

        else -> when {
            zoom < clusterZoomThreshold || zoom < smallIconZoomThreshold -> SmallMarkerStyle
            zoom < mediumZoomThreshold -> MediumMarkerStyle
            else -> LargeMarkerStyle
        }
    }
}
