/*
 * Unlike the real factory, these camera updates carry no screen geometry, so padding, view size
 * and a zoom focus point are ignored.
 */
package standins.maps;

import android.graphics.Point;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the Google Maps camera updates (a Robolectric shadow of {@code CameraUpdateFactory},
 * whose own delegate comes from the Play services module that doesn't run here): each update carries
 * a {@link CameraMove} that the stand-in map ({@link StandInMap}) applies. Scrolling by pixels
 * leaves the target where it is, as the stand-in has no screen projection.
 */
@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    private static CameraUpdate update(CameraMove move) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
    }

    @Implementation
    protected static CameraUpdate newCameraPosition(CameraPosition position) {
        return update(new CameraMove(position, null, null, 0f, null));
    }

    @Implementation
    protected static CameraUpdate newLatLng(LatLng target) {
        return update(new CameraMove(null, target, null, 0f, null));
    }

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return update(new CameraMove(null, target, zoom, 0f, null));
    }

    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return update(new CameraMove(null, null, null, 0f, bounds));
    }

    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return update(new CameraMove(null, null, null, 0f, bounds));
    }

    @Implementation
    protected static CameraUpdate scrollBy(float x, float y) {
        return update(new CameraMove(null, null, null, 0f, null));
    }

    @Implementation
    protected static CameraUpdate zoomTo(float zoom) {
        return update(new CameraMove(null, null, zoom, 0f, null));
    }

    @Implementation
    protected static CameraUpdate zoomBy(float amount) {
        return update(new CameraMove(null, null, null, amount, null));
    }

    /**
     * The focus point is dropped: the real update keeps that screen point fixed while zooming, but
     * this one zooms about the current target.
     */
    @Implementation
    protected static CameraUpdate zoomBy(float amount, Point focus) {
        return update(new CameraMove(null, null, null, amount, null));
    }

    @Implementation
    protected static CameraUpdate zoomIn() {
        return update(new CameraMove(null, null, null, 1f, null));
    }

    @Implementation
    protected static CameraUpdate zoomOut() {
        return update(new CameraMove(null, null, null, -1f, null));
    }
}
