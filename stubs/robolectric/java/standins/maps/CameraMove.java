package standins.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera update of the stand-in map ({@link ShadowCameraUpdateFactory}): a new position, a new
 * target and/or zoom, a zoom step, or the bounds to show (centred, at the zoom that fits them).
 */
final class CameraMove {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;

    CameraMove(CameraPosition position, LatLng target, Float zoom, float zoomBy, LatLngBounds bounds) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition from) {
        if (position != null) return position;
        LatLng newTarget = target != null ? target : from.target;
        float newZoom = zoom != null ? zoom : from.zoom + zoomBy;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    Math.abs(bounds.northeast.longitude - bounds.southwest.longitude));
            // The zoom at which the larger side of the bounds fills the view (360 degrees at zoom 0).
            newZoom = span <= 0 ? 21f : (float) Math.min(21, Math.log(360 / span) / Math.log(2));
        }
        return new CameraPosition(newTarget, Math.max(2f, Math.min(21f, newZoom)), from.tilt, from.bearing);
    }
}
