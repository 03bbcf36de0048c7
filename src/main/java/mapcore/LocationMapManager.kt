package mapcore

import com.google.android.gms.maps.GoogleMap
import mapoverlay.OverlayBase
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel

/**
 * The custom locations and journey layers (GoogleMapCustomLocationManager,
 * GoogleMapJourneyManager): they get the map and the clusterer in [onMapReady], drop them in
 * [onMapReleased], and hear of camera moves.
 */
interface LocationMapManager : OverlayBase {
    fun onCameraMove()

    fun onMapReleased()

    fun onMapReady(map: GoogleMap?, clusterRenderer: ClusterRenderer)

    override fun attach(map: GoogleMap?, clusterRenderer: ClusterRenderer) = onMapReady(map, clusterRenderer)
}

/**
 * The journey layer (GoogleMapJourneyManager): its own type, so that the map module binds it apart
 * from the custom locations layer, which Koin knows as [LocationMapManager].
 */
interface JourneyMapManager : LocationMapManager {
    /** Draws [model]'s lines once the map is ready; null draws nothing. */
    fun showJourney(model: JourneyModel?)

    /** Moves the camera onto the journey drawn. */
    fun zoomToJourney()
}

/** The map's clusterer as the layers receive it on attach. */
typealias ClusterRenderer = mapoverlay.MarkerEventHandler

/** A marker as the layers hand it to the clusterer. */
typealias MarkerItem = mapoverlay.MapMarker

/** The map layers' conversions (zoom, positions). */
typealias MapUtils = app.maps.layer.OverlayUtils
