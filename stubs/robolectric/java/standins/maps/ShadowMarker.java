package standins.maps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for a Google Maps marker (a Robolectric shadow of {@code Marker}) on the stand-in map
 * ({@link StandInMap}): it starts from the options it was added with and keeps what the app sets.
 * Removing it hides it. Its tag is kept with the map's marker, as the map keeps it, so a marker
 * that the map hands to a listener carries it.
 */
@Implements(Marker.class)
public class ShadowMarker {
    private static int count;

    @RealObject private Marker real;
    private MarkerOptions options;
    private String id;
    private static final java.util.Map<Object, Object> TAGS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private MarkerOptions options() {
        if (options == null) {
            options = (MarkerOptions) StandInMap.optionsOf(real);
            id = "m" + count++;
        }
        return options;
    }

    @Implementation
    protected String getId() {
        options();
        return id;
    }

    @Implementation
    protected LatLng getPosition() {
        return options().getPosition();
    }

    @Implementation
    protected void setPosition(LatLng position) {
        options().position(position);
    }

    @Implementation
    protected String getTitle() {
        return options().getTitle();
    }

    @Implementation
    protected void setTitle(String title) {
        options().title(title);
    }

    @Implementation
    protected String getSnippet() {
        return options().getSnippet();
    }

    @Implementation
    protected void setIcon(BitmapDescriptor icon) {
        options().icon(icon);
    }

    @Implementation
    protected void setAnchor(float u, float v) {
        options().anchor(u, v);
    }

    @Implementation
    protected float getAlpha() {
        return options().getAlpha();
    }

    @Implementation
    protected void setAlpha(float alpha) {
        options().alpha(alpha);
    }

    @Implementation
    protected float getRotation() {
        return options().getRotation();
    }

    @Implementation
    protected void setRotation(float rotation) {
        options().rotation(rotation);
    }

    @Implementation
    protected float getZIndex() {
        return options().getZIndex();
    }

    @Implementation
    protected void setZIndex(float zIndex) {
        options().zIndex(zIndex);
    }

    @Implementation
    protected boolean isVisible() {
        return options().isVisible();
    }

    @Implementation
    protected void setVisible(boolean visible) {
        options().visible(visible);
    }

    @Implementation
    protected Object getTag() {
        return TAGS.get(options());
    }

    @Implementation
    protected void setTag(Object tag) {
        TAGS.put(options(), tag);
    }

    @Implementation
    protected void remove() {
        options().visible(false);
    }
}
