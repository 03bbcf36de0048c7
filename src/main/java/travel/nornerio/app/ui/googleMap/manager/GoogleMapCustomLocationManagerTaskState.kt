package travel.nornerio.app.ui.googleMap.manager

import app.logging2.LogMessage
import app.logging2.Logger2
import app.map.overlay.AddAnchoredDisplayedMarker
import app.map.overlay.DisplayedMarker
import app.map.overlay.DisplayedMarkerAction
import app.map.overlay.RemoveDisplayedMarkerEvent
import app.map.overlay.UpdateAnchoredDisplayedMarker
import app.util3.MarkerStyle
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import mapmarkers.LocationMarker
import mapoverlay.MapMarker
import mapoverlay.MarkerEventHandler
import styles.DensityStyle
import travel.ticketless.app.ui.googleMap.GoogleMapClusterRenderer
import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager

/*
 * The custom-location manager's state under the names its marker task files (addMarker, updateMarker,
 * removeMarker, drawMarkers, displayMarkers, refreshMarkers) read it by. The manager keeps its own
 * members of these names private, with other types (its markers keyed by location id), so these
 * extensions are what the task files see.
 */

/** The markers the tasks hold, keyed by what they show; a null item is not on the map yet. */
internal val GoogleMapCustomLocationManager.pendingMarkers: MutableMap<DisplayedMarker, MapMarker?>
    get() = displayedMarkers

/** The zoom the markers were last displayed at. */
internal var GoogleMapCustomLocationManager.zoomThresholdLow: Float
    get() = displayedZoom
    set(value) {
        displayedZoom = value
    }

/** The cluster renderer the markers are added to; null while no map is handed over. */
internal val GoogleMapCustomLocationManager.clusterRenderer: MarkerEventHandler?
    get() = markerRenderer

/** Completed once the map is ready; marker changes wait for it. */
internal val GoogleMapCustomLocationManager.updateQueue: CompletableDeferred<Unit>
    get() = mapReadySignal

/** A marker's anchor for its density style and size: a detailed pin stands on its point, a dot is centred. */
internal object MarkerAnchors {
    operator fun get(densityStyle: DensityStyle, size: MarkerStyle): Pair<Double, Double> =
        if (size.detailed) 0.5 to 1.0 else 0.5 to 0.5
}

/** Where the tasks take a marker's anchor from. */
internal val GoogleMapCustomLocationManager.iconProvider: MarkerAnchors
    get() = MarkerAnchors

/** The cluster item for a marker change: the location at its position, with the change's icon and anchor (none for a removal). */
internal fun GoogleMapCustomLocationManager.toMarkerItem(event: DisplayedMarkerAction): MapMarker {
    val location = event.displayedMarker.mapMarker
    val (icon, anchor) = when (event) {
        is AddAnchoredDisplayedMarker -> event.icon to event.anchor
        is UpdateAnchoredDisplayedMarker -> event.icon to event.anchor
        else -> null to null
    }
    return MapMarker(
        location.id,
        com.google.android.gms.maps.model.LatLng(location.location.latitude, location.location.longitude),
        icon,
        anchor?.let { it.first.toFloat() to it.second.toFloat() },
        // Selected locations are drawn above the others
        if (location.isSelected) 12f else 7f,
        null,
        LocationMarker(location),
    )
}

/** Applies the changes in order, then has the cluster renderer redraw once. */
internal suspend fun GoogleMapCustomLocationManager.execute(events: List<DisplayedMarkerAction>) {
    for (event in events) {
        when (event) {
            is AddAnchoredDisplayedMarker -> addMarker(event)
            is UpdateAnchoredDisplayedMarker -> updateMarker(event)
            is RemoveDisplayedMarkerEvent -> removeMarker(event)
            else -> Unit
        }
    }
    (clusterRenderer as? GoogleMapClusterRenderer)?.refresh(emptyArray())
}

/** Logs [message] at [level] for this manager, built only when the level is logged. */
internal fun GoogleMapCustomLocationManager.log(level: LogLevel, message: () -> String) {
    if (!Logger2.isLoggable(level)) return
    val thread = Thread.currentThread()
    Logger2.log(
        LogMessage(message(), level, Date(), thread.id, thread.name, null, null, GoogleMapCustomLocationManager::class.java, "n/a", -1)
    )
}
