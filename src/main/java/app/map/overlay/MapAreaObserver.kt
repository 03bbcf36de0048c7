/*
 * Turns each camera-idle event into a query area of the visible bounds and zoom, and publishes it
 * through a throttled stream. attach stores the map and detach clears it; onCameraIdle reads the
 * projection only in between and does nothing otherwise. The other overlay callbacks do nothing.
 */
package app.map.overlay

import app.config.ComponentHolder
import app.config4.RemoteConfigSettings
import app.maps.layer.MapOverlay
import app.maps.layer.MarkerEventHandler
import app.maps.layer.OverlayEvent
import app.maps.layer.OverlayUtils
import com.google.android.gms.maps.GoogleMap as MapConfigurator
import app.maps.model.MarkerItem
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import travel.nornerio.app.ui.googleMap.model.MapQueryArea
import android.view.View

class MapAreaObserver(settingsProvider: ComponentHolder) : MapOverlay {
    private var mapView: MapConfigurator? = null
    private val areaSubject = BehaviorSubject.create<MapQueryArea>()
    /**
     * throttleLatest emits the first area at once, then at most one per timeout, keeping the
     * newest. The timeout is read from the config once, at construction. The BehaviorSubject
     * replays the latest area to each new subscriber.
     */
    val throttledAreas = areaSubject
        .throttleLatest((settingsProvider.config as RemoteConfigSettings).throttleTimeoutMs, TimeUnit.MILLISECONDS)

    /** [throttledAreas] under the name the transit map screen reads the visible area by. */
    val queryAreaChanges get() = throttledAreas

    override fun onCameraIdle() {
        // With no map attached, no area is published.
        mapView?.run {
            val cameraBounds = projection.visibleRegion.latLngBounds
            // The arguments go south latitude, north latitude, west longitude, east longitude,
            // taken from the southwest and northeast corners, then the zoom.
            val area = MapQueryArea(
                cameraBounds.southwest.latitude,
                cameraBounds.northeast.latitude,
                cameraBounds.southwest.longitude,
                cameraBounds.northeast.longitude,
                OverlayUtils.zoomLevel(this)
            )
            areaSubject.onNext(area)
        }
    }

    override fun attach(mapView: MapConfigurator, clusterRenderer: MarkerEventHandler) {
        this.mapView = mapView
    }

    override fun detach() {
        mapView = null
    }

    override fun onMarkerClick(marker: MarkerItem) {}

    override fun getInfoWindow(marker: MarkerItem): View? = null

    override fun onInfoWindowClick(marker: MarkerItem) {}

    override fun onCameraMoveStarted() {}

    override fun onOverlayEvent(event: OverlayEvent) {}

    override fun onMapClick(latLng: LatLng) {}

    override fun onDestroy() {}

    override fun onLowMemory() {}
}
