/*
 * Keeps one Google Maps marker per vehicle in step with the latest vehicle list, and publishes map
 * and info-window clicks as events. displayVehicles launches a coroutine on a background scope.
 * That coroutine waits for attach to supply a map, then, under a mutex, snapshots the marker cache
 * on the main thread and sorts each vehicle into an add, update or remove. execute applies these
 * on the main thread and plays every resulting move animation together in one AnimatorSet, which
 * replaces the previous batch's set. Marker icons are shared through a synchronized cache keyed by
 * route, bearing and label. Call attach before markers can appear; detach cancels pending batches
 * and clears the caches.
 */
package travel.ticketless.app.ui.googleMap.manager

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import android.view.View
import api.TicketApi
import co.zenbevo.android.lib.dvd.model.VehicleDisplayType
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import components.ComponentHolder
import graphics.IconFactory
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
import app.logging2.LogMessage
import app.logging2.Logger2
import com.google.android.gms.maps.GoogleMap as MapConfigurator
import mapmodel.ClusterItemInfo
import mapmodel.MarkerIcon
import mapoverlay.MapMarker
import mapoverlay.MarkerEventHandler
import mapoverlay.PolylineOverlay
import app.ui.bindings.RouteMarkerView
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import util.DateTimeUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.map.overlay.AddMarkerWithIcon
import vehiclemarkers.MarkerUpdate
import app.map.overlay.RemoveMarker
import app.map.overlay.UpdateMarkerWithIcon
import vehicles.MapClickEvent
import vehicles.Vehicle
import vehicles.VehicleMarkerEvent
import java.time.Clock
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Implements PolylineOverlay so the map screen can drive it: attach and detach bound the life of
 * the markers, and the click callbacks feed the events subject.
 */
class GoogleMapVehicleManager(
    private val iconResources: TicketApi,
    private val dataSource: ComponentHolder,
    val context: Context,
    private val clock: Clock
) : PolylineOverlay {
    /**
     * The map that markers are added to; it is null before attach and after detach, and addMarker
     * then skips the vehicle.
     */
    private var clusterManager: MapConfigurator? = null
    /**
     * Holds the running move animation so the next batch can cancel it; it is assigned on the
     * background coroutine but cancelled and started on Main.
     */
    internal var animatorSet: AnimatorSet? = null
    var selectedVehicleId: String? = null
    private var selectedVehicleName: String? = null
    /**
     * While false, vehicles that are not real time are faded by computeAlpha; set through
     * movingToSelection.
     */
    private var isMoving = false
    /**
     * Completed by attach; every displayVehicles coroutine suspends on it, so vehicle lists sent
     * before a map exists are drawn once one arrives. Once completed, it stays completed.
     */
    private val scope = CompletableDeferred<Unit>()
    /** The layer's settings holder (the client config), as its lazily read polling values (MapManagerSupplier) read it. */
    val config: ComponentHolder get() = dataSource
    /**
     * Maps a vehicle id to its marker; the batch coroutine reads and writes it only inside
     * Main-thread blocks.
     */
    private val markerCache = HashMap<String, ClusterItemInfo>()
    /**
     * Typed Any so MapClickEvent and VehicleMarkerEvent share one stream.
     */
    private val events = PublishSubject.create<Any>()
    /**
     * Guarded by synchronizing on itself, because icons are looked up from the Default dispatcher
     * and from Main.
     */
    private val iconCache = LinkedHashMap<String, MarkerIcon>()
    /**
     * Replaced in attach when detach has cancelled it, since a cancelled scope starts no new
     * coroutines.
     */
    private var scopeJob = CoroutineScope(Dispatchers.Default)
    val eventStream = events

    /** [eventStream] under the name the transit map screen merges the layers' clicks by. */
    val markerClicks: PublishSubject<Any> get() = eventStream
    /**
     * Serializes batches so two vehicle lists are never diffed and applied at the same time.
     */
    private val mutex = Mutex()

    /**
     * Built on the first info-window request and then reused for every vehicle.
     */
    private val markerView = lazy { RouteMarkerView(ContextThemeWrapper(context, 2132083601)) }

    var isActive = true

    /**
     * 4000 ms; it is read only through staleTimeout.
     */
    private val staleTimeoutMillis = lazy {
        2000L * 2
    }

    /**
     * 4000 ms: a vehicle whose timestamp plus this is before now counts as stale in computeAlpha.
     */
    private val updateIntervalMillis = lazy {
        2000L * 2
    }

    override fun deactivate() {
        isActive = false
    }

    /**
     * Recreates the scope if needed before completing the deferred, so waiting batches resume with
     * the new map set.
     */
    override fun attach(googleMapCreator: MapConfigurator?, clusterRenderer: MarkerEventHandler) {
        if (!scopeJob.isActive) {
            scopeJob = CoroutineScope(Dispatchers.Default)
        }

        clusterManager = googleMapCreator

        scope.complete(Unit)
    }
    override fun onMarkerSelected(map: MapMarker) {
    }

    /**
     * Cancels batches first, so none writes to the caches while they are cleared; this method only
     * drops references and calls remove on no marker.
     */
    override fun detach() {
        scopeJob.cancel(null)

        markerCache.clear()
        vehicleMarkerCache.clear()
        synchronized(iconCache) { iconCache.clear() }

        clusterManager = null
    }
    override fun onMapClick(latLng: LatLng) {
        events.onNext(MapClickEvent)
    }
    override fun onCameraIdle() {
    }
    /**
     * Only markers tagged with a Vehicle produce an event; other tags are ignored.
     */
    override fun onInfoWindowClick(item: ClusterItemInfo) {
        (item.tag as? Vehicle)?.let {
            events.onNext(VehicleMarkerEvent(it))
        }
    }
    /**
     * Returns the shared view filled with the tagged vehicle, or null for markers without a
     * Vehicle tag.
     */
    override fun getInfoContents(item: ClusterItemInfo): View? {
        (item.tag as? Vehicle)?.let {
            return markerView.value.apply { setMarker(it) }
        }
        return null
    }
    /**
     * Closing an info window is reported with the same event as a map click.
     */
    override fun onInfoWindowClose(item: ClusterItemInfo) {
        item.position
        events.onNext(MapClickEvent)
    }

    /**
     * Clearing costs only re-creation, because getOrCreateIcon rebuilds any missing key.
     */
    override fun onLowMemory() {
        synchronized(iconCache) { iconCache.clear() }
    }

    override fun onDestroy() {
    }

    /** The map screen's name for [displayVehicles]. */
    /** The stop-calls screen's vehicle locations, shown as [updateVehicles] shows them. */
    fun showVehicles(vehicles: List<*>) = updateVehicles(vehicles.filterIsInstance<Vehicle>())

    /**
     * While loading is disabled, an empty list is diffed, which removes every existing marker.
     */
    fun updateVehicles(vehicles: Collection<Vehicle>) = displayVehicles(if (isVehicleLoadingDisabled) emptyList() else vehicles)

    /** Set by the map screen while the config turns vehicle details off: no vehicles are drawn then. */
    var isVehicleLoadingDisabled: Boolean = false

    /**
     * The log entry names the caller from stack frame 4, or from the last frame when the trace is
     * shorter.
     */
    fun displayVehicles(vehicles: Collection<Vehicle>) {
        val level = LogLevel.INFO
        if (Logger2.isLoggable(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            val message: Any? = "Received ${vehicles.size} vehicle markers"
            Logger2.log(
                LogMessage(
                    message?.toString() ?: "null",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    GoogleMapVehicleManager::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
        scopeJob.launch {
            // Wait until a map has been attached.
            scope.await()
            mutex.withLock {
                // Copies the cache on Main so the diff below reads a fixed snapshot from the
                // background thread.
                val cached = withContext(Dispatchers.Main) { HashMap(markerCache) }
                val vehicleIds = HashSet<String>()
                val updates = ArrayList<MarkerUpdate>()
                for (vehicle in vehicles) {
                    // Collects the ids present in this list; the removal loop below checks cached
                    // ids against this set.
                    vehicleIds += vehicle.id
                    val marker = cached[vehicle.id]
                    // Example: the cache holds A and B and the list holds B and C: C gets an add,
                    // B an update, and the loop below removes A.
                    updates += if (marker == null) AddMarkerWithIcon(vehicle, getOrCreateIcon(vehicle)) else UpdateMarkerWithIcon(vehicle, getOrCreateIcon(vehicle))
                }
                for ((id, marker) in cached) {
                    if (id !in vehicleIds) {
                        // The removal carries the Vehicle from the marker tag, which addMarker and
                        // updateMarker set on each marker they touch.
                        updates += RemoveMarker(marker.tag as Vehicle)
                    }
                }
                execute(updates)
            }
        }
    }

    /**
     * Adds and removes yield null and so are dropped by mapNotNull; only updates that change
     * position contribute an animator.
     */
    private suspend fun execute(updates: ArrayList<MarkerUpdate>) {
        updates.mapNotNull { update ->
            when (update) {
                is AddMarkerWithIcon -> {
                    addMarker(update)
                    null
                }
                is RemoveMarker -> {
                    removeMarker(update)
                    null
                }
                is UpdateMarkerWithIcon -> updateMarker(update)
            }
        }.let { animations ->
            withContext(Dispatchers.Main) {
                // Stops the previous batch's moves so two animators never set the same marker's
                // position at once.
                animatorSet?.cancel()
            }
            AnimatorSet().apply {
                // All moves share 2000 ms and run together; a set with no animators ends as soon
                // as it starts.
                duration = 2000L
                playTogether(animations)
            }.also { set ->
                animatorSet = set
                withContext(Dispatchers.Main) {
                    set.start()
                }
            }
        }
    }

    private suspend fun addMarker(update: AddMarkerWithIcon) {
        withContext(Dispatchers.Main) {
            val vehicle = update.vehicle
            // With no map attached the vehicle is not cached, so the next batch treats it as new
            // again.
            val marker = clusterManager?.addMarker(MarkerOptions().position(vehicle.position)) ?: return@withContext
            val iconAnchor = computeIconAnchor(vehicle)
            val labelAnchor = computeLabelAnchor(vehicle)
            marker.tag = vehicle
            marker.setIcon(getOrCreateIcon(vehicle))
            marker.setAnchor(iconAnchor.first, iconAnchor.second)
            marker.setInfoWindowAnchor(labelAnchor.first, labelAnchor.second)
            marker.alpha = computeAlpha(vehicle)
            markerCache[vehicle.id] = marker
        }
    }

    private suspend fun removeMarker(update: RemoveMarker) {
        withContext(Dispatchers.Main) {
            // Removes the entry from the cache and the marker from the map together; an absent key
            // does nothing.
            markerCache.remove(update.marker.id)?.remove()
        }
    }

    private suspend fun updateMarker(update: UpdateMarkerWithIcon): Animator? = withContext(Dispatchers.Main) {
        val vehicle = update.vehicle
        // getValue throws when the id has no marker; an update is only created for ids found in
        // the snapshot.
        val marker = markerCache.getValue(vehicle.id)
        val iconAnchor = computeIconAnchor(vehicle)
        val labelAnchor = computeLabelAnchor(vehicle)
        marker.tag = vehicle
        marker.setIcon(getOrCreateIcon(vehicle))
        marker.setAnchor(iconAnchor.first, iconAnchor.second)
        marker.setInfoWindowAnchor(labelAnchor.first, labelAnchor.second)
        marker.alpha = computeAlpha(vehicle)

        val start = marker.position
        val end = vehicle.position
        // An unchanged position needs no animation, so null keeps it out of the set.
        if (start == end) return@withContext null

        // Moves the marker in a straight line from its old to its new position.
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Linear interpolation: at fraction 0.25, moving from latitude 10.0 to 10.4, the
            // marker sits at 10.1.
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction.toDouble()
                marker.position = LatLng(
                    start.latitude + (end.latitude - start.latitude) * fraction,
                    start.longitude + (end.longitude - start.longitude) * fraction
                )
            }
        }
    }

    // Stale vehicles and vehicles that are not real time are drawn faded.
    private fun computeAlpha(vehicle: Vehicle): Float {

        // Example: timestamp 12:00:00 and now 12:00:05; 12:00:04 is before now, so the vehicle is
        // stale.
        val isStale = vehicle.timestamp
            .plus(updateIntervalMillis.value, ChronoUnit.MILLIS)
            .isBefore(DateTimeUtils.now(clock))

        val staleMultiplier = when {
            isStale -> 0.5f
            else -> 1f
        }

        val isMovingMultiplier = when {
            vehicle.isRealTime == false && !isMoving -> 0.5f
            else -> 1f
        }

        // The factors multiply: a stale vehicle that is not real time while not moving gets 0.25.
        return isMovingMultiplier * staleMultiplier
    }

    private fun computeIconAnchor(vehicle: Vehicle): Pair<Float, Float> {
        val label = vehicle.label

        return when {
            // Without a shown label the icon is centred; otherwise the bearing picks a side. A
            // null bearing counts as MAX_VALUE and takes the 0.18 branch.
            label == null || !vehicle.showLabel -> 0.5f to 0.5f
            (vehicle.bearing ?: Double.MAX_VALUE) <= 180.0 -> 0.82f to 0.5f
            else -> 0.18f to 0.5f
        }
    }

    private fun computeLabelAnchor(vehicle: Vehicle): Pair<Float, Float> {
        val label = vehicle.label

        return when {
            // Same branches as computeIconAnchor, with the vertical anchor at the top edge.
            label == null || !vehicle.showLabel -> 0.5f to 0f
            (vehicle.bearing ?: Double.MAX_VALUE) <= 180.0 -> 0.82f to 0f
            else -> 0.18f to 0f
        }
    }

    private fun getOrCreateIcon(vehicle: Vehicle): MarkerIcon {
        // Icons are shared by all vehicles with the same route, bearing and label.
        val cacheKey = buildString {
            append(vehicle.routeName)
            append("-")
            append(vehicle.bearing)
            append("-")
            append(vehicle.label)
            append("-")
            append(vehicle.showLabel)
        }

        return synchronized(iconCache) { iconCache.getOrPut(cacheKey) {
            val icon = when (vehicle.displayType) {
                VehicleDisplayType.Tram -> TicketlessTransitIcon.Tram
                else -> TicketlessTransitIcon.Bus
            }

            // At most four label characters are drawn, and a hidden label passes null.
            val iconText = if (vehicle.showLabel) vehicle.label?.take(4) else null

            BitmapDescriptorFactory.fromBitmap(
                IconFactory.create(iconResources, icon, vehicle.routeName, vehicle.bearing, iconText, 16)
            )
        } }
    }

    // The manager's state under other names, for the nornerio vehicle marker task files
    // (GoogleMapVehicleManagerTaskState.kt gives it to them under the names they read).

    /** The task files' markers, keyed by the vehicle marker they show. */
    internal val vehicleMarkerCache = HashMap<model.VehicleMarker, ClusterItemInfo>()
    /**
     * Each accessor below only forwards to a private member, so code elsewhere in the module
     * shares this manager's state rather than a copy of it.
     */
    internal val attachedMap: MapConfigurator? get() = clusterManager
    internal val batchLock: Mutex get() = mutex
    internal val mapAttached: CompletableDeferred<Unit> get() = scope
    internal val staleTimeout: Long get() = staleTimeoutMillis.value
    internal var selectedVehicleLabel: String?
        get() = selectedVehicleName
        set(value) {
            selectedVehicleName = value
        }
    internal var movingToSelection: Boolean
        get() = isMoving
        set(value) {
            isMoving = value
        }
    /**
     * Lets other code style markers exactly as displayVehicles does.
     */
    internal fun alphaOf(vehicle: Vehicle): Float = computeAlpha(vehicle)
    internal fun iconAnchorOf(vehicle: Vehicle): Pair<Float, Float> = computeIconAnchor(vehicle)
    internal fun labelAnchorOf(vehicle: Vehicle): Pair<Float, Float> = computeLabelAnchor(vehicle)
    internal fun iconOf(vehicle: Vehicle): MarkerIcon = getOrCreateIcon(vehicle)

    companion object
}
