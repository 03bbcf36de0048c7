package mapoverlay;

import android.view.View;
import app.maps.layer.MarkerEventHandler;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A layer of the map screen as GoogleMapOrchestrator sees it: attached to the map with the
 * orchestrator as its clusterer once the map is ready, then told of the map's marker, info-window,
 * camera and click events and of taps on its cluster items, until destroyed. Every event has a
 * no-op default, so a layer overrides only what it reacts to (the marker layers name some of them
 * their own way; their interfaces map those names here). Java (and not
 * extending the SDK's annotated listener interfaces), so that layers may take the markers and
 * positions as nullable or not.
 */
public interface OverlayBase {

    default void attach(GoogleMap map, MarkerEventHandler clusterRenderer) {}

    /** The orchestrator's teardown: the layer's onDestroy. */
    default void destroy() {
        onDestroy();
    }

    default void onDestroy() {}

    default void onLowMemory() {}

    default void onMarkerClick(Marker marker) {}

    default View getInfoWindow(Marker marker) {
        return null;
    }

    default View getInfoContents(Marker marker) {
        return null;
    }

    default void onInfoWindowClick(Marker marker) {}

    default void onInfoWindowClose(Marker marker) {}

    default void onCameraIdle() {}

    /** The camera started moving because of a user gesture. */
    default void onCameraMoveStarted() {}

    default void onMapClick(LatLng latLng) {}

    /** One of the layer's cluster items (not a cluster) was tapped. */
    default void onClusterItemClick(MapMarker item) {}
}
