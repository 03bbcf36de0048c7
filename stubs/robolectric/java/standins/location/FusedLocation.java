package standins.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' fused location provider (its runtime doesn't run here): a
 * {@link FusedLocationProviderClient} whose fixes are those of the device's GPS provider, the
 * platform location manager's. The last location is the provider's last known place, fixed now (null
 * with no fix); requested updates get it at once, as a device that has a fix hands it on, then at
 * the request's interval and at each new fix, on the looper or executor asked for, until removed.
 * Other calls complete empty.
 */
public final class FusedLocation implements InvocationHandler {
    private final LocationManager manager;
    /** The platform listener standing in for each LocationCallback or LocationListener asked for. */
    private final Map<Object, LocationListener> updates = new HashMap<>();
    /** The fix each of them gets at its request's interval, as a device goes on fixing its place. */
    private final Map<Object, Runnable> ticks = new HashMap<>();
    private final Handler clock = new Handler(Looper.getMainLooper());

    private FusedLocation(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    static FusedLocationProviderClient client(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocation.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, new FusedLocation(context.getApplicationContext()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getLastLocation":
            case "getCurrentLocation":
                return Tasks.forResult(last());
            case "requestLocationUpdates":
                if (args.length == 3) request(args[1] instanceof Executor ? args[2] : args[1], args);
                return Tasks.forResult(null);
            case "removeLocationUpdates":
                LocationListener listener = updates.remove(args[0]);
                if (listener != null) manager.removeUpdates(listener);
                Runnable tick = ticks.remove(args[0]);
                if (tick != null) clock.removeCallbacks(tick);
                return Tasks.forResult(null);
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "FusedLocation stand-in";
            default:
                return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
        }
    }

    /** Where the device is now: the provider's last fix, taken again now (the device goes on fixing its place). */
    private Location last() {
        Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (known == null) return null;
        Location now = new Location(known);
        now.setTime(System.currentTimeMillis());
        now.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return now;
    }

    /** Updates for [receiver] (a LocationCallback or a LocationListener) on the looper or executor in [args]. */
    private void request(Object receiver, Object[] args) {
        Executor executor = args[1] instanceof Executor e ? e : new Handler(args[2] instanceof Looper l ? l : Looper.getMainLooper())::post;
        LocationListener listener = location -> executor.execute(() -> deliver(receiver, location));
        LocationListener before = updates.put(receiver, listener);
        if (before != null) manager.removeUpdates(before);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        long interval = Math.max(1000L, ((com.google.android.gms.location.LocationRequest) args[0]).getIntervalMillis());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                Location now = last();
                if (now != null) executor.execute(() -> deliver(receiver, now));
                clock.postDelayed(this, interval);
            }
        };
        Runnable earlier = ticks.put(receiver, tick);
        if (earlier != null) clock.removeCallbacks(earlier);
        tick.run();
    }

    private static void deliver(Object receiver, Location location) {
        if (receiver instanceof LocationCallback callback) callback.onLocationResult(LocationResult.create(List.of(location)));
        else ((com.google.android.gms.location.LocationListener) receiver).onLocationChanged(location);
    }
}
