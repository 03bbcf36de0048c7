package standins.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for a Google Maps circle (a Robolectric shadow of {@code Circle}) on the stand-in map
 * ({@link StandInMap}), such as the location accuracy ring: it starts from the options it was added
 * with and keeps what the app sets. Removing it hides it.
 */
@Implements(Circle.class)
public class ShadowCircle {
    private static int count;

    @RealObject private Circle real;
    private String id;
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private boolean visible;
    private Object tag;

    private void init() {
        if (id != null) return;
        CircleOptions options = (CircleOptions) StandInMap.optionsOf(real);
        id = "c" + count++;
        center = options.getCenter();
        radius = options.getRadius();
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        visible = options.isVisible();
    }

    @Implementation
    protected String getId() {
        init();
        return id;
    }

    @Implementation
    protected LatLng getCenter() {
        init();
        return center;
    }

    @Implementation
    protected void setCenter(LatLng center) {
        init();
        this.center = center;
    }

    @Implementation
    protected double getRadius() {
        init();
        return radius;
    }

    @Implementation
    protected void setRadius(double radius) {
        init();
        this.radius = radius;
    }

    @Implementation
    protected int getFillColor() {
        init();
        return fillColor;
    }

    @Implementation
    protected void setFillColor(int color) {
        init();
        this.fillColor = color;
    }

    @Implementation
    protected int getStrokeColor() {
        init();
        return strokeColor;
    }

    @Implementation
    protected void setStrokeColor(int color) {
        init();
        this.strokeColor = color;
    }

    @Implementation
    protected boolean isVisible() {
        init();
        return visible;
    }

    @Implementation
    protected void setVisible(boolean visible) {
        init();
        this.visible = visible;
        ((CircleOptions) StandInMap.optionsOf(real)).visible(visible);
    }

    @Implementation
    protected Object getTag() {
        return tag;
    }

    @Implementation
    protected void setTag(Object tag) {
        this.tag = tag;
    }

    @Implementation
    protected void remove() {
        // Unlike the library's remove, which takes the circle off the map for good, this only
        // hides it, so a later setVisible(true) shows it again.
        setVisible(false);
    }
}
