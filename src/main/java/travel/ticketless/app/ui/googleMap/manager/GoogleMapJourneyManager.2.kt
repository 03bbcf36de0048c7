package travel.ticketless.app.ui.googleMap.manager

import Df.J_2

import android.content.Context
import android.view.View

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel

import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions

import icons.IconProvider
import iconkit.ResourceIcon

import iconrender.ColorParser

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mapcore.ClusterRenderer
import mapcore.JourneyMapManager
import mapcore.MarkerItem

import mapmarkers.SegmentTag

import mapsettings.MapSettings

import travel.ticketless.app.R

/**
 * Draws each journey segment as a polyline once a map has been handed over.
 */
class GoogleMapJourneyManager(
    private val context: Context,
    private val iconProvider: IconProvider,
    private val settings: MapSettings
) : JourneyMapManager {

    private var map: ea.f_2? = null

    /** Completed once a map has been handed over in [onMapReady]. */
    private val mapReady = CompletableDeferred<Unit>()
    private val overlays: MutableMap<String, ga.e_2?> = hashMapOf()
    private val pendingOverlays: MutableMap<String, ga.e_2?> = hashMapOf()
    private val primaryLineWidth by lazy { context.resources.getDimension(R.dimen.line_primary_width) }
    private val secondaryLineWidth by lazy { context.resources.getDimension(R.dimen.line_secondary_width) }
    private val dashPattern by lazy { listOf<PatternItem>(Dot(), Gap(10f)) }
    private val defaultIcon = ResourceIcon(co.zenbevo.ugcore.R.drawable.lib_mapping_google_ic_map_jp_marker_journey_segment_start_green_default)
    private val markerCache = mutableMapOf<String, ga.b_2>()
    private val scope = CoroutineScope(J_2.a)

    /**
     * A null model draws nothing and leaves earlier lines in place. Lines are drawn on the main
     * thread and are not stored in overlays.
     */
    fun setJourney(model: JourneyModel?) {
        scope.launch {
            mapReady.await()
            if (model == null) return@launch
            withContext(Dispatchers.Main) {
                model.segments.forEach { segment ->
                    val points = segment.legGeometry.points
                        .map { point ->
                            LatLng(point.latitude.toDouble(), point.longitude.toDouble())
                        }
                    val options = PolylineOptions()
                        .addAll(points)
                        .width(if (segment.t0.Z) primaryLineWidth else secondaryLineWidth)
                        .color(segmentColor(segment))
                    if (!segment.t0.Z) {
                        options.pattern(dashPattern)
                    }
                    // Skipped if the map was released after the wait.
                    map?.d(options)
                }
            }
        }
    }

    /**
     * t0.Z segments use the parsed u0 colour, or the bus colour resource when u0 is null.
     */
    private fun segmentColor(segment: JourneySegmentModel) = when {
        segment.t0.Z -> segment.u0?.let { ColorParser.parse(it) }
            ?: W1.b_2.a(context, R.color.journey_segment_bus_color)
        else -> W1.b_2.a(context, R.color.app_transport_color)
    }

    override fun onMarkerClick(marker: ga.e_2) {
        // Every stored overlay except the clicked marker gets e(); null entries are skipped.
        for (line in overlays.values - marker) {
            line?.e()
        }
        // o() is called only for markers tagged with a SegmentTag.
        if (marker.c() is SegmentTag) {
            marker.o()
        }
    }

    override fun getInfoWindow(marker: ga.e_2): View? = null

    override fun onInfoWindowClick(marker: ga.e_2) {}

    override fun onCameraMove() {}

    override fun onMapReleased() {
        map = null
    }

    override fun onCameraIdle() {}

    override fun onClusterItemClick(item: MarkerItem?) {}

    override fun onMapReady(map: ea.f_2?, clusterRenderer: ClusterRenderer) {
        this.map = map
        mapReady.complete(Unit)
        // Runs on the scope's dispatcher, so it may finish after awaiting work has resumed.
        scope.launch {
            // Overlays drawn on a previous map do not belong to this one
            overlays.clear()
            pendingOverlays.clear()
        }
    }

    override fun onMapClick(latLng: LatLng) {}

    override fun onDestroy() {
        scope.cancel()
        // Keys are kept and only their values nulled.
        overlays.keys.forEach { key -> overlays[key] = null }
        pendingOverlays.keys.forEach { key -> pendingOverlays[key] = null }
    }

    override fun onLowMemory() {}
}
