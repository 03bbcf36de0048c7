package travel.ticketless.app.ui.googleMap.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapoverlay.MapMarker
import mapoverlay.MapOverlay
import mapoverlay.MarkerEventHandler
import mapoverlay.toLatLng
import repository.ComponentHolder
import travel.ticketless.app.activities.stopCalls.StopCallsContract

/**
 * Draws the polyline and the stops of a selected route on the map.
 */
class GoogleMapRouteManager(
    internal val context: Context,
    private val placeRepository: ComponentHolder,
) : MapOverlay {

    // Handlers
    internal var map: GoogleMap? = null
    /**
     * Completed in onMapReady. Drawing coroutines await it, so a route requested before the map
     * exists is drawn once it is ready.
     */
    internal val mapReady = CompletableDeferred<Unit>()

    // Jobs
    private var routeScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // Concurrency
    private val mutex = Mutex()

    // Lists / Maps / Queues
    private val routeMarkers = mutableSetOf<Marker>()
    /**
     * Keyed by the encoded polyline, so showing the same route again replaces its line instead of
     * stacking a copy.
     */
    private val routeCache = mutableMapOf<String, Polyline>()

    // Events
    private val loadingState = BehaviorSubject.createDefault(false)

    /** The selected stop's id, as the stop-calls screen sets it; each one set is emitted on [stopSelections]. */
    private val stopSelectionSubject = BehaviorSubject.create<String>()

    var selectedStopId: String? = null
        set(value) {
            field = value
            value?.let { stopSelectionSubject.onNext(it) }
        }

    val stopSelections: Observable<String> get() = stopSelectionSubject

    /** Whether drawing the route's stops moves the camera onto the selected stop. */
    var shouldZoomSelectedIntoView = false

    /** The route last shown, drawn again by [routeChanged]. */
    private var lastRoute: StopCallsContract.Route? = null

    /** The stop-call marker bitmaps, one per colour and highlight state (the route tasks' cache). */
    val stopCallMarkerCache = mutableMapOf<String, android.graphics.Bitmap>()

    /** The drawing lock, as the route tasks take it. */
    val drawLock: Mutex get() = mutex

    /** Whether the route has stops shown, as the route tasks post it. */
    val routeLoadingState: BehaviorSubject<Boolean> get() = loadingState

    /** Whether the route's stops are drawn (true once a route with stops is shown), as the stop-calls screen waits for it. */
    val mapTapSubject: Observable<Boolean> get() = loadingState

    /** The stop markers of the route on the map (each tagged with its stop id). */
    val markers: Set<Marker> get() = routeMarkers

    /** Draws the last route's stops again (after the visible area changed), replacing the old ones. */
    fun routeChanged() {
        val route = lastRoute ?: return
        routeScope.launch {
            mapReady.await()
            mutex.withLock {
                routeMarkers.forEach { it.remove() }
                addRouteMarkers(route.stopList as ArrayList<TransitStopModel>, route.selectedStopId ?: selectedStopId, route.routeColor)
            }
        }
    }

    /**
     * Each stop becomes a round dot, 16 dp for the selected stop and 10 dp for the rest, in dark
     * grey when there is no route colour. At density 2.0 the selected dot is 32 px wide with a
     * radius of 16.
     */
    private suspend fun addRouteMarkers(
        stopList: ArrayList<TransitStopModel>,
        selectedStopId: String?,
        color: Int?,
    ) {
        // Clear the Stage
        routeMarkers.clear()

        stopList.forEach { model ->
            map?.run {
                val options = MarkerOptions().apply {
                    position(model.location.toLatLng())
                    // The selected stop draws above the others.
                    zIndex(if (model.id == selectedStopId) 2f else 1f)
                    // A centred anchor puts the dot's centre on the stop.
                    anchor(.5f, .5f)
                    // The bitmap is drawn on Dispatchers.Default, and the marker is added back on
                    // the main dispatcher.
                    icon(
                        withContext(Dispatchers.Default) {
                            // Round stop dot in the route colour, larger for the selected stop
                            val density = context.resources.displayMetrics.density
                            val diameter = (density * if (model.id == selectedStopId) 16f else 10f).toInt()
                            val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                            paint.color = color ?: Color.DKGRAY
                            val radius = diameter / 2f
                            Canvas(bitmap).drawCircle(radius, radius, radius, paint)
                            BitmapDescriptorFactory.fromBitmap(bitmap)
                        }
                    )
                    title(model.name)
                }

                // Add the stop to the route
                addMarker(options)?.run {
                    // The stop id is kept as the tag so the marker can be matched to its stop.
                    tag = model.id

                    // Store the added marker
                    routeMarkers.add(this)
                }
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker?) = Unit

    override fun getInfoContents(marker: Marker?): View? = null

    override fun onInfoWindowClose(marker: Marker?) = Unit

    override fun onShow() = Unit

    /**
     * Pending drawing is cancelled, and onMapReady creates a new scope.
     */
    override fun reset() {
        map = null
        routeCache.clear()
        routeScope.cancel()
    }

    override fun onHide() = Unit

    override fun onClusterItemSelected(marker: MapMarker?) = Unit

    override fun onMapReady(map: GoogleMap?, clusterRenderer: MarkerEventHandler) {
        // Force scope reset
        if (!routeScope.isActive) {
            routeScope = CoroutineScope(Dispatchers.Main)
        }

        this.map = map
        mapReady.complete(Unit)
    }

    override fun onMapClick(position: LatLng?) = Unit

    fun showRoute(route: StopCallsContract.Route) {
        lastRoute = route
        route.routePolyline?.let { encoded ->
            showRoutePolyline(encoded, route.routeColor)
        }

        // Paint route stops
        showRouteStops(route.stopList as ArrayList<TransitStopModel>, route.selectedStopId, route.routeColor)
    }

    private fun showRoutePolyline(encodedPolyline: String, color: Int?) {
        routeScope.launch {
            mapReady.await()

            // Get Location list from encoded polyline
            val points = withContext(Dispatchers.Default) { PolyUtil.decode(encodedPolyline) }
            // If the map was reset while decoding, nothing is drawn.
            val map = map ?: return@launch

            val options = PolylineOptions().addAll(points)
            if (color != null) {
                options.color(color)
            }
            // Any line already drawn for the same encoded string is taken off the map first.
            routeCache.remove(encodedPolyline)?.remove()
            routeCache[encodedPolyline] = map.addPolyline(options)
        }
    }

    private fun showRouteStops(stopList: ArrayList<TransitStopModel>, selectedStopId: String?, color: Int?) {
        routeScope.launch {
            mapReady.await()
            // The mutex keeps two stop draws from interleaving their markers in routeMarkers.
            mutex.withLock {
                addRouteMarkers(stopList, selectedStopId, color)
                loadingState.onNext(stopList.isNotEmpty())
                if (shouldZoomSelectedIntoView) {
                    routeMarkers.firstOrNull { it.tag == selectedStopId }?.let { map?.animateCamera(CameraUpdateFactory.newLatLng(it.position)) }
                }
            }
        }
    }

    override fun onDestroy() = Unit

    override fun onLowMemory() = Unit
}
