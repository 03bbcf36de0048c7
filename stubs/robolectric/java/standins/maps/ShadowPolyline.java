package standins.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for a Google Maps line (a Robolectric shadow of {@code Polyline}) on the stand-in map
 * ({@link StandInMap}): it starts from the options it was added with and keeps what the app sets.
 * Removing it hides it.
 */
@Implements(Polyline.class)
public class ShadowPolyline {
    private static int count;

    @RealObject private Polyline real;
    private String id;
    private List<LatLng> points;
    private int color;
    private float width;
    private float zIndex;
    private boolean visible;
    private Object tag;

    private void init() {
        if (id != null) return;
        PolylineOptions options = (PolylineOptions) StandInMap.optionsOf(real);
        id = "pl" + count++;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        zIndex = options.getZIndex();
        visible = options.isVisible();
    }

    @Implementation
    protected String getId() {
        init();
        return id;
    }

    @Implementation
    protected List<LatLng> getPoints() {
        init();
        return new ArrayList<>(points);
    }

    @Implementation
    protected void setPoints(List<LatLng> points) {
        init();
        this.points = new ArrayList<>(points);
    }

    @Implementation
    protected int getColor() {
        init();
        return color;
    }

    @Implementation
    protected void setColor(int color) {
        init();
        this.color = color;
    }

    @Implementation
    protected float getWidth() {
        init();
        return width;
    }

    @Implementation
    protected void setWidth(float width) {
        init();
        this.width = width;
    }

    @Implementation
    protected float getZIndex() {
        init();
        return zIndex;
    }

    @Implementation
    protected void setZIndex(float zIndex) {
        init();
        this.zIndex = zIndex;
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
        ((PolylineOptions) StandInMap.optionsOf(real)).visible(visible);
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
        // Unlike the library's remove, which takes the line off the map for good, this only hides
        // it, so a later setVisible(true) shows it again.
        setVisible(false);
    }
}
