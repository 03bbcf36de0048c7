/*
 * Shows a collection of custom locations as clustered markers on a Google map, with each marker's
 * bitmap chosen from the location's saved and selected state and the map zoom. displayMarkers,
 * refreshMarkers and onMapReady each launch a coroutine that takes the mutex and calls
 * drawMarkers. drawMarkers compares the requested locations with pendingMarkers and turns the
 * difference into remove, update and add changes, which execute hands to the cluster renderer in
 * that order. Drawing started from displayMarkers waits for mapReady, which onMapReady completes.
 * Clicks on location cluster items and on the map are published on markerEvents.
 */
package travel.ticketless.app.ui.googleMap.manager

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.view.View

import androidx.core.content.res.ResourcesCompat

import applog.LogEntry
import applog.Logger

import co.zenbevo.android.lib.logging.LogLevel

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import androidx.core.content.ContextCompat

import customlocation.CustomLocation
import customlocation.LocationClicked
import customlocation.MapClicked

import iconkit.IconProvider
import iconkit.LargeIconSize
import iconkit.MediumIconSize
import iconkit.SelectedIconSize
import iconkit.SmallIconSize

import iconrender.DensityStyles
import iconrender.IconColors
import iconrender.IconSize
import iconrender.MarkerBitmaps

import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Collections
import java.util.Date

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import mapcore.ClusterRenderer
import mapcore.LocationMapManager
import mapcore.MapUtils
import mapcore.MarkerItem

import mapmarkers.AddMarker
import mapmarkers.LocationMarker
import mapmarkers.MarkerChange
import mapmarkers.RemoveMarker
import mapmarkers.UpdateMarker

import mapsettings.MapSettings

import mapsupport.BitmapDescriptors

import travel.ticketless.app.R
import travel.ticketless.app.ui.googleMap.GoogleMapClusterRenderer
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * Implements the LocationMapManager callbacks; the camera and info-window callbacks do nothing, so
 * markers are redrawn only when the caller invokes refreshMarkers or displayMarkers.
 */
class GoogleMapCustomLocationManager(
    private val context: Context,
    private val iconProvider: IconProvider,
    private val settings: MapSettings
) : LocationMapManager {

    /** The layer's settings holder (the client config), as its lazily read zoom values (MapManagerValueSupplier) read it. */
    val config: MapSettings get() = settings

    /**
     * Null until onMapReady and again after onMapReleased; the zoom and center reads below pass or
     * chain on it as nullable.
     */
    private var map: GoogleMap? = null
    private var clusterRenderer: ClusterRenderer? = null
    /**
     * Zoom seen by the previous refreshMarkers call. It starts at 0, so the first refresh at any
     * non-zero zoom redraws.
     */
    private var lastZoom: Float = 0f

    /**
     * Synchronized because draws fill it from Dispatchers.Default coroutines, while onLowMemory
     * clears it from whichever thread calls it.
     */
    private val bitmapCache = Collections.synchronizedMap(mutableMapOf<String, BitmapDescriptor>())
    /**
     * Location id to the MarkerItem last handed to the renderer. It is a plain HashMap, and the
     * draw coroutines read and write it only while holding mutex.
     */
    private val pendingMarkers = hashMapOf<String, MarkerItem>()
    /**
     * Emits LocationClicked for a clicked location marker and MapClicked for a tap elsewhere on
     * the map.
     */
    private val markerEvents = PublishSubject.create<Any>()
    /**
     * Resource thresholds that iconSizeFor compares the zoom against, read on first use rather
     * than at construction.
     */
    private val zoomThresholdLow by lazy {
        ResourcesCompat.getFloat(context.resources, R.dimen.mapMarker_zoomThreshold_low)
    }
    private val zoomThresholdMid by lazy {
        ResourcesCompat.getFloat(context.resources, R.dimen.mapMarker_zoomThreshold_mid)
    }
    private val zoomThresholdHigh by lazy {
        ResourcesCompat.getFloat(context.resources, R.dimen.mapMarker_zoomThreshold_high)
    }

    /**
     * A var so that onMapReady can replace it after onDestroy has cancelled it.
     */
    private var scope = CoroutineScope(Dispatchers.Default)

    /**
     * Serializes draws, so that two diffs against pendingMarkers never interleave.
     */
    val mutex = Mutex()

    /** Completed once a map has been handed over in [onMapReady]. */
    private val mapReady = CompletableDeferred<Unit>()

    val markerEventStream: PublishSubject<Any> = markerEvents

    /** [markerEventStream] under the name the transit map screen merges the layers' clicks by. */
    val markerClicks: PublishSubject<Any> get() = markerEventStream

    /** The markers the marker task files hold, keyed by what they show (null: not added to the map yet). */
    val displayedMarkers = HashMap<app.map.overlay.DisplayedMarker, MarkerItem?>()

    /** The zoom the marker task files last displayed their markers at. */
    var displayedZoom: Float = 0f

    /** The cluster renderer handed over in [onMapReady], as the marker task files add to it. */
    val markerRenderer: ClusterRenderer? get() = clusterRenderer

    /** Completed once a map has been handed over, as the marker task files wait for it. */
    val mapReadySignal: CompletableDeferred<Unit> get() = mapReady

    /** The marker's icon at [zoom], as this manager draws it. */
    @JvmName("markerIcon")
    fun CustomLocation.createIcon(zoom: Float): BitmapDescriptor = createIcon(this, zoom)

    /** The marker's size at [zoom] (the selected one largest), as this manager sizes it. */
    @JvmName("markerSize")
    fun CustomLocation.iconSizeFor(zoom: Float): IconSize = iconSizeFor(this, zoom)

    /** The map screen's name for [displayMarkers]. */
    fun updateLocation(markers: Collection<CustomLocation>) = displayMarkers(markers)

    /**
     * Redraws every held location at the new map's zoom. Because they are all already in
     * pendingMarkers, each one becomes an UpdateMarker on the newly given renderer.
     */
    override fun onMapReady(map: GoogleMap?, clusterRenderer: ClusterRenderer) {
        // The scope is cancelled in onDestroy, so a reused manager needs a fresh one
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.Default)
        }
        this.map = map
        this.clusterRenderer = clusterRenderer
        // Read on the calling thread, before the coroutine starts.
        val zoom = MapUtils.zoomLevel(map)
        // Releases any displayMarkers coroutines suspended in await; completing the deferred again
        // on a later call has no effect.
        mapReady.complete(Unit)
        scope.launch {
            mutex.withLock {
                drawMarkers(drawnLocations(), zoom)
            }
        }
    }

    /**
     * Applies the changes in list order, so the removals that drawMarkers puts first reach the
     * renderer before the updates and adds.
     */
    private suspend fun execute(events: ArrayList<MarkerChange>) {
        events.forEach { event ->
            when (event) {
                is AddMarker -> addMarker(event)
                is RemoveMarker -> removeMarker(event)
                is UpdateMarker -> updateMarker(event)
            }
        }
        // Requires the renderer from onMapReady to be a GoogleMapClusterRenderer; any other type
        // throws ClassCastException here.
        clusterRenderer?.let { (it as GoogleMapClusterRenderer).refresh(emptyArray()) }
    }

    /**
     * Replaces the shown set: held locations missing from markers are removed. Zoom and center are
     * read now, or once a map has been handed over if there is none yet.
     */
    fun displayMarkers(markers: Collection<CustomLocation>) {
        // Read on the caller's thread. Without a map the center is null, and both values are read
        // again after mapReady completes.
        val zoom = MapUtils.zoomLevel(map)
        val center = map?.projection?.visibleRegion?.latLngBounds?.center

        val level = LogLevel.INFO
        if (Logger.isLoggable(level)) {
            // Frame 4 is taken as the caller of displayMarkers. A shorter trace falls back to its
            // last frame; for example, 3 elements gives elements[2].
            val elements = Thread.currentThread().stackTrace
            // Frame reported as the call site of the log entry
            val element = when {
                elements.isEmpty() -> null
                elements.size <= 4 -> elements[elements.size - 1]
                else -> elements[4]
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
                    GoogleMapCustomLocationManager::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }

        scope.launch {
            mapReady.await()
            // The map's projection is read on the main thread, as the Maps SDK requires for map
            // objects.
            val (drawZoom, drawCenter) = if (center == null) withContext(Dispatchers.Main) {
                MapUtils.zoomLevel(map) to map?.projection?.visibleRegion?.latLngBounds?.center
            } else zoom to center
            // Nothing can be placed before the map has a visible region
            if (drawCenter == null) return@launch
            mutex.withLock {
                drawMarkers(markers, drawZoom)
            }
        }
    }

    /**
     * Redraws only when the zoom differs from the last call. For example, 12 then 12 does nothing,
     * while 12 then 14 resizes every held marker's icon for 14. lastZoom is updated even when a
     * missing center skips the draw.
     */
    fun refreshMarkers() {
        val zoom = MapUtils.zoomLevel(map)
        val center = map?.projection?.visibleRegion?.latLngBounds?.center

        if (lastZoom != zoom) {
            scope.launch {
                if (center == null) return@launch
                mutex.withLock {
                    drawMarkers(drawnLocations(), zoom)
                }
            }
        }

        lastZoom = zoom
    }

    /**
     * Cancelling stops queued draws. The cleanup runs on a new scope because the old one is
     * cancelled, and it takes mutex so it cannot clear the maps partway through a draw. map and
     * clusterRenderer stay set until onMapReleased.
     */
    override fun onDestroy() {
        scope.cancel()
        CoroutineScope(Dispatchers.Default).launch {
            mutex.withLock {
                pendingMarkers.clear()
                bitmapCache.clear()
            }
        }
    }

    /**
     * Only the descriptor cache is dropped; the next draw rebuilds the icons.
     */
    override fun onLowMemory() {
        bitmapCache.clear()
    }

    override fun onMarkerClick(marker: Marker) {}

    override fun getInfoWindow(marker: Marker): View? = null

    override fun onInfoWindowClick(marker: Marker) {}

    override fun onCameraMove() {}

    override fun onMapReleased() {
        clusterRenderer = null
        map = null
    }

    override fun onCameraIdle() {}

    /**
     * A null item, or a payload that is not a LocationMarker, emits nothing.
     */
    override fun onClusterItemClick(item: MarkerItem?) {
        val marker = item?.payload as? LocationMarker
        if (marker != null) {
            markerEvents.onNext(LocationClicked(marker.location))
        }
    }

    override fun onMapClick(latLng: LatLng) = markerEvents.onNext(MapClicked)

    /**
     * For example, if pendingMarkers holds a and b and the requested markers are b and c, the
     * changes are Remove a, Update b and Add c. An icon is built for every requested location on
     * each draw.
     */
    internal suspend fun drawMarkers(markers: Collection<CustomLocation>, zoom: Float) {
        withContext(Dispatchers.Default) {
            val ids = markers.map { it.id }.toSet()
            val changes = ArrayList<MarkerChange>()
            pendingMarkers.values
                .mapNotNull { it.payload as? LocationMarker }
                .filter { it.location.id !in ids }
                .forEach { changes.add(RemoveMarker(it)) }
            markers.forEach { location ->
                val marker = LocationMarker(location)
                val icon = createIcon(location, zoom)
                changes.add(
                    if (pendingMarkers.containsKey(location.id)) UpdateMarker(marker, icon, null)
                    else AddMarker(marker, icon, null)
                )
            }
            execute(changes)
        }
    }

    /**
     * The id is recorded even when there is no renderer, so the next draw treats that location as
     * existing and issues an UpdateMarker for it.
     */
    private suspend fun addMarker(event: AddMarker) {
        withContext(Dispatchers.Default) {
            clusterRenderer?.addMarker(event.toMarkerItem())
            pendingMarkers.put(event.marker.location.id, event.toMarkerItem())
        }
    }

    private suspend fun updateMarker(event: UpdateMarker) {
        withContext(Dispatchers.Default) {
            clusterRenderer?.updateMarker(event.toMarkerItem())
            pendingMarkers.put(event.marker.location.id, event.toMarkerItem())
        }
    }

    /**
     * The item passed for removal carries the location id and position but no icon or anchor.
     */
    private suspend fun removeMarker(event: RemoveMarker) = withContext(Dispatchers.Default) {
        clusterRenderer?.removeMarker(event.toMarkerItem())
        pendingMarkers.remove(event.marker.location.id)
    }

    /**
     * Rebuilt from the LocationMarker payloads, in HashMap order, so that redraws can reuse the
     * current set without the caller's list.
     */
    internal fun drawnLocations(): List<CustomLocation> =
        pendingMarkers.values.mapNotNull { (it.payload as? LocationMarker)?.location }

    /**
     * Saved locations get the saved background color and the Saved icon with no text. All other
     * locations show their iconKey as text on a background from IconColors, with the Postcode
     * icon. Both kinds take their density style from stopDensity and their size from iconSizeFor.
     */
    private fun createIcon(marker: CustomLocation, zoom: Float): BitmapDescriptor = marker.let {
        val iconType = it.icon

        if (marker.isSaved) {
            val color = ContextCompat.getColor(context, R.color.travel_nornerio_saved_location_icon_background)
            val transitIcon = TicketlessTransitIcon.Saved
            val densityStyle = DensityStyles.forDensity(iconType?.stopDensity)
            val iconImageSize = iconSizeFor(marker, zoom)

            MarkerBitmaps.create(
                iconProvider,
                null,
                null,
                color,
                transitIcon,
                densityStyle,
                iconImageSize
            )
        } else {
            val displayText = iconType?.iconKey
            val bgColor = IconColors.backgroundColor(iconType, context)
            val transitIcon = TicketlessTransitIcon.Postcode
            val densityStyle = DensityStyles.forDensity(iconType?.stopDensity)
            val iconImageSize = iconSizeFor(marker, zoom)

            MarkerBitmaps.create(
                iconProvider,
                displayText,
                null,
                bgColor,
                transitIcon,
                densityStyle,
                iconImageSize
            )
        }
    }.let { bitmap ->
        bitmapCache[bitmap.toString()] ?: BitmapDescriptors.fromBitmap(bitmap)
            .also { bitmapCache[bitmap.toString()] = it }
    }

    /**
     * A selected marker is always SelectedIconSize, whatever the zoom. Otherwise a zoom below the
     * mid threshold gives Small, a zoom below the high threshold gives Medium, and any higher zoom
     * gives Large.
     */
    private fun iconSizeFor(marker: CustomLocation, zoom: Float): IconSize = when {
        marker.isSelected -> SelectedIconSize
        zoom < zoomThresholdLow -> SmallIconSize
        zoom < zoomThresholdMid -> SmallIconSize
        zoom < zoomThresholdHigh -> MediumIconSize
        else -> LargeIconSize
    }

    /**
     * Keyed by location id, with the LocationMarker as payload, so that onClusterItemClick and
     * drawnLocations can recover the location from the item.
     */
    private fun MarkerChange.toMarkerItem(): MarkerItem {
        val id = marker.location.id
        val position = MapUtils.toLatLng(marker.location.position)
        val icon = when (this) {
            is AddMarker -> this.icon
            is UpdateMarker -> this.icon
            is RemoveMarker -> null
        }
        val anchor = when (this) {
            is AddMarker -> this.anchor
            is UpdateMarker -> this.anchor
            is RemoveMarker -> null
        }
        // Selected locations are drawn above the others
        val zIndex: Float = if (marker.location.isSelected) 12f else 7f
        return MarkerItem(id, position, icon, anchor, zIndex, null, marker)
    }
}
