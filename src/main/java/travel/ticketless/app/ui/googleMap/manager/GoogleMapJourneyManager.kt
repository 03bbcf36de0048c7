package travel.ticketless.app.ui.googleMap.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.ui.map.TransitMarkerFactory.MarkerSelection
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import geo.toLatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.map.overlay.CallingPoint
import app.map.overlay.Placeholder
import app.map.overlay.TripStep
import mapgeometry.bitmapDescriptorOf
import mapgeometry.decodePolyline
import mapicons.createCallingPointBitmap
import mapicons.createStopMarkerBitmap
import app.util3.getDensityStyle
import mapicons.parseColorOrNull
import mapicons.transitIconFor
import markers.MarkerTheme
import markers.MarkerVariant
import renderer.TransitMarkerRenderer
import travel.ticketless.app.R
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import android.content.Context
import android.view.View
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import icons.IconProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mapcore.ClusterRenderer
import mapcore.JourneyMapManager
import mapcore.MarkerItem
import mapsettings.MapSettings
import app.map.overlay.MapStyleSupplier
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import app.map.overlay.CustomLocationSelection
import mapicons.code
import mapicons.color
import mapicons.density
import mapicons.name
import renderer.createMarkerBitmap

/**
 * Features and segments are map keys whose values start as null and are filled with the drawn
 * marker or polyline once a map is available.
 */
class GoogleMapJourneyManager(
    val context: Context,
    private val iconProvider: IconProvider,
    private val settings: MapSettings
) : JourneyMapManager {

    private var map: GoogleMap? = null

    /** The map the journey is drawn on, once one has been handed over (null before and after). */
    val journeyMap: GoogleMap? get() = map

    /** The journey's markers by feature (a feature's marker is null until it is drawn). */
    val markers: Map<CustomLocationSelection, Marker?> get() = overlays

    /** The map settings the journey layer is drawn with (the client config). */
    val config: MapSettings get() = settings

    /** Picks out [marker] as a tap on it does: its title shows and the other markers' close. */
    fun highlight(marker: Marker) = onMarkerClick(marker)

    /** Completed once a map has been handed over in [onMapReady]. */
    private val mapReady = CompletableDeferred<Unit>()

    /** The journey's markers (its legs' start stops, calling points, walk placeholders and its end), drawn or not yet. */
    private val overlays: MutableMap<CustomLocationSelection, Marker?> = hashMapOf()

    /** The journey's legs and their lines, drawn or not yet. */
    private val pendingOverlays: MutableMap<JourneySegmentModel, Polyline?> = hashMapOf()
    /** The walking and riding lines' dotted pattern (MapStyleSupplier kind 0). */
    private val primaryColor = lazy { MapStyleSupplier(this, 0).invoke() as List<PatternItem> }

    /** The inner disc of a transit line's round end caps (MapStyleSupplier kind 1). */
    private val secondaryColor = lazy { MapStyleSupplier(this, 1).invoke() as Paint }

    /** The marker at the start of a walk or ride that follows another leg: a dot on the line. */
    private val dashPattern = lazy {
        createCallingPointBitmap(context, ContextCompat.getColor(context, R.color.app_transport_color), false)
    }

    /** The journey's end marker stands out from the legs' markers (guess: the highlighted theme). */
    private val postcodeMarkerTheme = MarkerTheme.Highlighted

    /** The transit lines' end caps, one per line colour. */
    private val markerCache = mutableMapOf<Int, CustomCap>()
    private val scope = CoroutineScope(Dispatchers.Default)

    private suspend fun clear() {
        // Removes every drawn overlay from the map before emptying both tables, so a new journey
        // never shows leftovers from the previous one.
        for (marker in overlays.values) {
            marker?.remove()
        }
        for (polyline in pendingOverlays.values) {
            polyline?.remove()
        }
        overlays.clear()
        pendingOverlays.clear()
    }

    private suspend fun drawPolylines() {
        mapReady.await()
        // Only replaces values of keys seeded by populateMaps. Keys are neither added nor removed
        // here.
        pendingOverlays.forEach { (segment, _) ->
            map?.let {
                val style = PolylineOptions()
                decodePolyline(segment.polyline).forEach {
                    style.add(it)
                }
                style.jointType(JointType.ROUND)
                style.color(segmentColor(segment))
                style.width(
                    context.resources.getDimension(
                        if (segment.mode.isTransit) {
                            R.dimen.map_journey_stroke_weight_high
                        } else {
                            R.dimen.map_journey_stroke_weight
                        }
                    )
                )
                // Transit lines sit above walking lines (11 over 10). All markers use 12 or 13, so
                // they stay above both.
                style.zIndex(if (segment.mode.isTransit) {
                    11f
                } else {
                    10f
                })
                // Non-transit segments are drawn with a pattern
                (if (segment.mode.isTransit) {
                    null
                } else {
                    primaryColor.value
                })?.let {
                    style.pattern(it)
                }

                if (segment.mode.isTransit) {
                    // Round end caps, cached per segment colour
                    style.startCap(
                        (markerCache[segmentColor(segment)] ?: run {
                            val diameterIn = context.resources.getDimensionPixelSize(
                                R.dimen.map_journey_default_stop_diameter
                            )

                            val diameterLg = context.resources.getDimensionPixelSize(
                                R.dimen.map_journey_default_stop_diameter_high
                            )

                            // Outer disc in the segment colour with an inner disc in
                            // secondaryColor. For example, a 24 px outer and 12 px inner diameter
                            // leave a 6 px coloured ring.
                            val radius = diameterLg / 2f

                            val bitmap = Bitmap.createBitmap(
                                diameterLg,
                                diameterLg,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)

                            canvas.drawCircle(radius, radius, radius, Paint().apply {
                                color = segmentColor(segment)
                            })

                            val radiusWhite = diameterIn / 2f
                            canvas.drawCircle(radius, radius, radiusWhite, secondaryColor.value)

                            // The reference width lets the cap bitmap scale with the transit
                            // stroke width.
                            CustomCap(
                                bitmapDescriptorOf(bitmap),
                                context.resources.getDimension(R.dimen.map_journey_stroke_weight_high)
                            ).also {
                                markerCache[segmentColor(segment)] = it
                            }
                        }).also {
                            style.endCap(it)
                        }
                    )
                }

                style.clickable(false)

                pendingOverlays[segment] = it.addPolyline(style)
            }
        }
    }

    private suspend fun drawMarkers() {
        mapReady.await()
        overlays.forEach { (feature, _) ->
            map?.let {
                val style = MarkerOptions()

                style.icon(
                    bitmapDescriptorOf(
                        when (feature) {
                            is TripStep -> if (feature.mode.isTransit) {
                                createStopMarkerBitmap(
                                    iconProvider,
                                    feature.mode.icon?.name,
                                    (feature.node as? JourneyNodeModel.TransitStop)?.stop?.code
                                        ?.let { it.take(3) },
                                    feature.mode.icon?.color?.let { parseColorOrNull(it) }
                                        ?: ContextCompat.getColor(context, R.color.ui_30),
                                    transitIconFor(feature.mode.type),
                                    feature.mode.icon?.density.getDensityStyle(),
                                    MarkerVariant.Standard
                                )
                            } else {
                                (iconProvider as TransitMarkerRenderer).createMarkerBitmap(
                                    if (feature.isEnd) {
                                        TicketlessTransitIcon.Postcode
                                    } else {
                                        transitIconFor(feature.mode.type)
                                    },
                                    if (feature.isEnd) {
                                        postcodeMarkerTheme
                                    } else {
                                        MarkerTheme.Default
                                    },
                                    MarkerSelection.Deselected
                                )
                            }
                            is CallingPoint -> createCallingPointBitmap(context, feature.color, false)
                            is Placeholder -> dashPattern.value
                        }
                    )
                )

                when (feature) {
                    is TripStep -> {
                        style.position(feature.node.location.toLatLng())
                        style.zIndex(
                            if (feature.isEnd) {
                                // The end marker sits above all other markers.
                                13f
                            } else {
                                12f
                            }
                        )
                        style.title(feature.node.name)
                    }
                    is CallingPoint -> {
                        // Calling-point dots are centred on the line. The other markers keep the
                        // default bottom-centre anchor.
                        style.anchor(0.5f, 0.5f)
                        style.position(feature.location.toLatLng())
                        style.zIndex(12f)
                        style.title(feature.name)
                    }
                    is Placeholder -> {
                        style.position(feature.location.toLatLng())
                        style.zIndex(12f)
                        style.title(feature.name)
                    }
                }

                // The tag lets a tapped marker be mapped back to its feature. If addMarker returns
                // null, the entry stays null.
                it.addMarker(style)?.let { marker ->
                    marker.tag = feature
                    overlays[feature] = marker
                }
            }
        }
    }

    /** Centres the camera on the journey once the map is ready (the planner's zoom event). */
    override fun zoomToJourney() {
        scope.launch {
            mapReady.await()
            // centerMap's bounds need at least one feature, so an empty layer keeps the camera.
            withContext(Dispatchers.Main) { if (overlays.isNotEmpty()) centerMap() }
        }
    }

    private suspend fun centerMap() {
        map?.let {
            val bounds = LatLngBounds.builder().also {
                // Uses every seeded feature, drawn or not. At least one must exist, because
                // build() throws on an empty builder.
                overlays.keys.forEach { feature ->
                    when (feature) {
                        is TripStep -> it.include(feature.node.location.toLatLng())
                        is CallingPoint -> it.include(feature.location.toLatLng())
                        is Placeholder -> it.include(feature.location.toLatLng())
                    }
                }
            }.build()

            it.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    context.resources.getDimensionPixelSize(
                        R.dimen.map_journey_padding
                    )
                )
            )
        }
    }

    private suspend fun populateMaps(journey: JourneyModel) {
        // Order of entries follows segment order. For walk, bus, walk this gives a walk TripStep,
        // a bus TripStep, a Placeholder, then the end TripStep.
        journey.segments.forEachIndexed { modeIndex, segment ->
            pendingOverlays[segment] = null

            segment.callingPoints?.let {
                // The filter ensures location is non-null for the !! below.
                it.filter { it.location != null }.forEach { callingPoint ->
                    overlays[CallingPoint(callingPoint.name, segmentColor(segment),
                        callingPoint.location!!
                    )] = null
                }
            }

            val mode = segment.mode

            val stepFeature = TripStep(mode, segment.start, false)

            // Non-transit segments after the first only get a placeholder at their start
            if (modeIndex == 0 ||
                mode.isTransit
            ) {
                overlays[stepFeature] = null
            } else {
                overlays[Placeholder(segment.start.name.toString(), segment.start.location
                )] = null
            }
        }

        // Adds the journey destination, taken from the last segment's end. Nothing is added for an
        // empty journey.
        journey.segments.lastOrNull()?.let {
            overlays[TripStep(
                it.mode,
                it.end,
                true
            )] = null
        }

    }

    /**
     * Draws whatever was seeded before the map existed.
     */
    suspend fun onMapReady() {
        withContext(Dispatchers.Main) { drawMarkers() }
        withContext(Dispatchers.Main) { drawPolylines() }
    }

    suspend fun setJourney(journey: JourneyModel?) {
        // Runs even for a null journey, so passing null just empties the map.
        withContext(Dispatchers.Main) { clear() }

        journey?.let {
            // Building the tables, drawing and camera moves all run on Main, and the camera only
            // moves after everything is drawn.
            withContext(Dispatchers.Main) { populateMaps(it) }

            withContext(Dispatchers.Main) { drawMarkers() }

            withContext(Dispatchers.Main) { drawPolylines() }

            withContext(Dispatchers.Main) { if (overlays.isNotEmpty()) centerMap() }
        }
    }

    /** Draws [model] (its legs' lines and markers) once the map is ready, in place of the journey drawn before; null draws nothing. */
    override fun showJourney(model: JourneyModel?) {
        scope.launch {
            mapReady.await()
            setJourney(model)
        }
    }

    /** A leg's own colour, else the bus colour for a transit leg and the transport colour for the others. */
    private fun segmentColor(segment: JourneySegmentModel) =
        segment.colorHexCode?.let { parseColorOrNull(it) }
            ?: ContextCompat.getColor(context, if (segment.mode.isTransit) R.color.journey_segment_bus_color else R.color.app_transport_color)

    /** A tapped journey marker shows its title (the stop's name); the others close theirs. */
    override fun onMarkerClick(marker: Marker) {
        for (other in overlays.values) {
            if (other != null && other != marker) other.hideInfoWindow()
        }
        if (marker.tag is CustomLocationSelection) {
            marker.showInfoWindow()
        }
    }

    override fun getInfoWindow(marker: Marker): View? = null

    override fun onInfoWindowClick(marker: Marker) {}

    override fun onCameraMove() {}

    override fun onMapReleased() {
        map = null
    }

    override fun onCameraIdle() {}

    override fun onClusterItemClick(item: MarkerItem?) {}

    override fun onMapReady(map: GoogleMap?, clusterRenderer: ClusterRenderer) {
        this.map = map
        mapReady.complete(Unit)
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
