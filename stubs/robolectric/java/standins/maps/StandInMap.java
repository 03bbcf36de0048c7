package standins.maps;

import android.graphics.Point;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Maps renderer (play-services-maps draws through a Play services module
 * that doesn't run here). A {@link GoogleMap} is built over this delegate: it keeps the camera
 * (moved by {@link ShadowCameraUpdateFactory}'s updates), the padding, the map type and the
 * listeners the app sets, and hands out markers, lines and circles that keep the options they were
 * added with ({@link ShadowMarker}, {@link ShadowPolyline}, {@link ShadowCircle}). It draws nothing.
 * After a camera move it calls the camera-idle listener, as the map does when it settles: later, on
 * the main thread (the renderer hands the event on once it has drawn the frame), not inside the
 * move, so a listener set or a layer attached right after the move still hears of it.
 * {@link #shown()} lists what the last map made holds and shows (the start prints it; a marker's
 * image made from a bitmap with its size), and
 * {@link #tap} taps one of its markers: the map hands it to the marker-click listener, as a device's
 * map does when the user taps the marker, and unless the listener takes the tap, opens the marker's
 * info window (when the info-window adapter gives it a view, or the marker has a title), which
 * {@link #tapInfoWindow} taps.
 */
public final class StandInMap implements InvocationHandler {

    /** A map as {@code SupportMapFragment.getMapAsync} hands it on. */
    public static GoogleMap newMap() {
        last = new StandInMap();
        return new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, last));
    }

    private static StandInMap last;

    /** The camera of the last map made, then its visible markers, lines and circles, one line each, in the order added. */
    public static List<String> shown() {
        List<String> lines = new ArrayList<>();
        if (last == null) return lines;
        lines.add("camera at " + last.camera.target.latitude + "," + last.camera.target.longitude + " zoom " + last.camera.zoom);
        for (Object options : last.added) {
            if (options instanceof com.google.android.gms.maps.model.MarkerOptions m && m.isVisible()) {
                lines.add("marker \"" + m.getTitle() + "\" at " + m.getPosition().latitude + "," + m.getPosition().longitude);
                Object icon = m.getIcon() == null ? null : iconOf(m.getIcon());
                if (icon instanceof android.graphics.Bitmap b) lines.add("  its icon " + b.getWidth() + "x" + b.getHeight() + " px");
                if (options == last.infoWindow) lines.add("info window of the marker at " + m.getPosition().latitude + "," + m.getPosition().longitude + ": " + last.infoWindowTexts);
            } else if (options instanceof com.google.android.gms.maps.model.PolylineOptions l && l.isVisible()) {
                lines.add("polyline of " + l.getPoints().size() + " points");
            } else if (options instanceof com.google.android.gms.maps.model.CircleOptions c && c.isVisible()) {
                lines.add("circle at " + c.getCenter().latitude + "," + c.getCenter().longitude + " radius " + c.getRadius());
            }
        }
        return lines;
    }

    private final List<Object> added = new ArrayList<>();
    /** Each marker's delegate (what a Marker wraps), by the options it was added with. */
    private final Map<Object, Object> markers = new HashMap<>();
    /** The options of the marker whose info window is open, or null. */
    private Object infoWindow;
    /** The texts its window shows (the adapter's view's, else the marker's title). */
    private List<String> infoWindowTexts = new ArrayList<>();

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final Map<String, Object> listeners = new HashMap<>();
    private final Map<String, Class<?>> listenerTypes = new HashMap<>();
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = ((CameraMove) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    try {
                        fire("setOnCameraIdleListener");
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException r) throw r;
                        throw new IllegalStateException(e.getCause());
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
                return null;
            case "getMapType":
                return mapType;
            case "setMapType":
                mapType = (Integer) args[0];
                return null;
            case "getMaxZoomLevel":
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            case "setMapStyle":
                return true;
            case "getProjection":
                return proxy(method.getReturnType(), (p, m, a) -> projection(m, a));
            case "addMarker":
            case "addPolyline":
            case "addCircle":
            case "addPolygon":
            case "addGroundOverlay":
            case "addTileOverlay":
                added.add(args[0]);
                Object delegate = proxy(method.getReturnType(), new Added(args[0]));
                if (method.getName().equals("addMarker")) markers.put(args[0], delegate);
                return delegate;
            default:
                if ((method.getName().startsWith("setOn") || method.getName().equals("setInfoWindowAdapter")) && args != null && args.length == 1) {
                    listeners.put(method.getName(), args[0]);
                    listenerTypes.put(method.getName(), method.getParameterTypes()[0]);
                    return null;
                }
                return defaultFor(proxy, method, args);
        }
    }

    private Object projection(Method method, Object[] args) {
        switch (method.getName()) {
            case "getVisibleRegion": {
                LatLng c = camera.target;
                // About a city block per zoom level above 14 either side of the centre.
                double span = 0.01 * Math.pow(2, 14 - camera.zoom);
                LatLng sw = new LatLng(c.latitude - span, c.longitude - span);
                LatLng ne = new LatLng(c.latitude + span, c.longitude + span);
                return new VisibleRegion(new LatLng(c.latitude - span, c.longitude - span),
                        new LatLng(c.latitude - span, c.longitude + span),
                        new LatLng(c.latitude + span, c.longitude - span),
                        new LatLng(c.latitude + span, c.longitude + span), new LatLngBounds(sw, ne));
            }
            case "fromScreenLocation":
                return camera.target;
            case "toScreenLocation":
            case "toScreenLocationWithAltitude":
                return ObjectWrapper.wrap(new Point(0, 0));
            default:
                return null;
        }
    }

    /**
     * A tap on the last map's visible marker titled [name], or standing at [name] as "LAT,LNG" (as
     * {@link #shown()} prints it): the marker-click listener gets it. False if there is no such marker.
     */
    public static boolean tap(String name) throws Exception {
        if (last == null) return false;
        for (Object options : last.added) {
            if (options instanceof com.google.android.gms.maps.model.MarkerOptions m && m.isVisible()
                    && (name.equals(m.getTitle()) || name.equals(m.getPosition().latitude + "," + m.getPosition().longitude))) {
                Object delegate = last.markers.get(options);
                if (!Boolean.TRUE.equals(last.fire("setOnMarkerClickListener", delegate))) last.openInfoWindow(m, delegate);
                return true;
            }
        }
        return false;
    }

    /** The marker's info window opens, as a device's map opens it: the one open before closes. */
    private void openInfoWindow(com.google.android.gms.maps.model.MarkerOptions options, Object delegate) throws Exception {
        if (infoWindow != null) fire("setOnInfoWindowCloseListener", markers.get(infoWindow));
        infoWindow = null;
        android.view.View view = null;
        Object adapter = listeners.get("setInfoWindowAdapter");
        if (adapter != null) {
            // The app's adapter, which the map's wrapper of it holds: its window, else its contents.
            com.google.android.gms.maps.model.Marker marker = null;
            for (java.lang.reflect.Constructor<?> made : com.google.android.gms.maps.model.Marker.class.getConstructors()) {
                if (made.getParameterCount() == 1 && made.getParameterTypes()[0].isInstance(delegate)) marker = (com.google.android.gms.maps.model.Marker) made.newInstance(delegate);
            }
            for (java.lang.reflect.Field field : adapter.getClass().getDeclaredFields()) {
                if (!GoogleMap.InfoWindowAdapter.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                GoogleMap.InfoWindowAdapter app = (GoogleMap.InfoWindowAdapter) field.get(adapter);
                view = app.getInfoWindow(marker);
                if (view == null) view = app.getInfoContents(marker);
            }
        }
        infoWindowTexts = new ArrayList<>();
        if (view != null) texts(view, infoWindowTexts);
        else if (options.getTitle() != null) infoWindowTexts.add(options.getTitle());
        if (view != null || options.getTitle() != null) infoWindow = options;
    }

    /** What a marker image was made from (ShadowBitmapDescriptorFactory): the object its descriptor wraps. */
    private static Object iconOf(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        for (java.lang.reflect.Field field : icon.getClass().getDeclaredFields()) {
            if (field.getType() != IObjectWrapper.class) continue;
            field.setAccessible(true);
            try {
                return ObjectWrapper.unwrap((IObjectWrapper) field.get(icon));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static void texts(android.view.View view, List<String> out) {
        if (view instanceof android.widget.TextView t && t.getVisibility() == android.view.View.VISIBLE && t.getText().length() > 0) out.add(t.getText().toString());
        if (view instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    /** A tap on the last map's open info window: the info-window click listener gets its marker. False if none is open. */
    public static boolean tapInfoWindow() throws Exception {
        if (last == null || last.infoWindow == null) return false;
        last.fire("setOnInfoWindowClickListener", last.markers.get(last.infoWindow));
        return true;
    }

    /** Calls the listener set with {@code setter}, through the one method its interface has that takes [args]; what it returns. */
    private Object fire(String setter, Object... args) throws Exception {
        Object listener = listeners.get(setter);
        if (listener == null) return null;
        for (Method m : listenerTypes.get(setter).getDeclaredMethods()) {
            if (m.getParameterTypes().length == args.length) {
                return m.invoke(listener, args);
            }
        }
        return null;
    }

    /** A marker, line, circle or overlay: the options it was added with, read by its shadow. */
    static final class Added implements InvocationHandler {
        final Object options;

        Added(Object options) {
            this.options = options;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            return defaultFor(proxy, method, args);
        }
    }

    /**
     * The options that a marker, line or circle was added with: read from its delegate, the field
     * holding one of this stand-in's proxies.
     */
    static Object optionsOf(Object added) {
        for (java.lang.reflect.Field field : added.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            try {
                Object delegate = field.get(added);
                if (delegate != null && Proxy.isProxyClass(delegate.getClass())
                        && Proxy.getInvocationHandler(delegate) instanceof Added) {
                    return ((Added) Proxy.getInvocationHandler(delegate)).options;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(StandInMap.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** What a delegate answers where the stand-in keeps nothing: same-object equality, else empty. */
    static Object defaultFor(Object proxy, Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (method.getName().equals("equals") && args != null && args.length == 1) return proxy == args[0];
        if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
        if (method.getName().equals("toString")) return "StandInMap delegate";
        if (type == boolean.class) {
            // A delegate compared with another of its kind (a marker's equals) is equal to itself.
            return args != null && args.length == 1 && method.getParameterTypes()[0].isInstance(proxy) && args[0] == proxy;
        }
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type.isInterface() && type != IObjectWrapper.class && !type.getName().equals("android.os.IBinder")) {
            return proxy(type, (p, m, a) -> defaultFor(p, m, a));
        }
        return null;
    }
}
