package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import kotlin.jvm.functions.Function0;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import server.Backend;

/**
 * The start command's host (README, "Start"): Robolectric plays Android. It creates the application
 * that the manifest names, launches the manifest's launcher activity, follows each activity the app
 * starts, and after each step prints the screen with the windows over it (dialogs, popups) and writes
 * its PNG. Actions (-Dactions, ';' apart):
 * tap:TEXT | tap:id/NAME (the one on the screen, on the top window that shows it, touched at its middle: the top window
 * there takes the touch; a Compose label touches the parent holding it or its one switch or checkbox) | type:id/NAME=TEXT
 * | type:LABEL=TEXT (the text field so labelled, placeholdered or filled) | type:TEXT (the focused field) | back (to the top
 * window that takes keys: a dialog, sheet or popup menu closes) | scroll:id/NAME | open:URI
 * | intent:ACTION | broadcast:ACTION | push:KEY=VALUE,... | widget:PROVIDER_CLASS (placed on the home screen, printed after each step from then on, and drawn on the
 * home screen's PNG while the app is away) | wait:MILLIS (the
 * device's time passes: WorkManager's delayed work too) | activity:CLASS
 * | grant:PERMISSION (the user allows it when the app asks) | notification:TEXT (taps the posted
 * notification whose title or text holds TEXT) | widgettap:TEXT or widgettap:id/NAME (in the last widget
 * shown; a disabled view does nothing) | scan:TEXT (the camera's next frame shows a QR code of TEXT) | config:KEY=VALUE (a remote-config
 * value, active before the application is created, as a template activated in an earlier run)
 * | marker:TITLE or marker:LAT,LNG (a tap on the map's marker) | infowindow (a tap on the map's open info window) | location:LAT,LNG (the device moves
 * there; it starts in the operator's city centre) | home | resume (the user leaves the app, comes back)
 * | shortcut:LABEL (a tap on the app's launcher shortcut). Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private File out;
    private int step;
    /** The notifications printed already (Robolectric lists them in no order of posting). */
    private final java.util.Set<Notification> notificationsShown = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The home-screen widget placed last (widget:), or -1. */
    private int widgetId = -1;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    /** The permissions the user allows when the app asks (grant:); until then the app has none of them. */
    private final java.util.Set<String> allowed = new java.util.HashSet<>();
    /** The app is in the background (home), its screens stopped. */
    private boolean away;
    private String shortcutsShown = "";
    /** What was printed of each WorkManager work last, to print it again when it changes. */
    private final Map<java.util.UUID, String> workShown = new HashMap<>();
    private ShadowActivity.PermissionsRequest answered;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        // Frames come with the clock (16 ms apart), as on a device, not all at once: a splash that
        // keeps its frame back until the app is ready would otherwise never let the looper idle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // config:KEY=VALUE actions were made active before the application was created (RemoteConfigValues.atStart).
        // The device has a location fix: in the home operator's city centre (the map's first place in the
        // remote-config defaults) unless a location: action puts it elsewhere.
        locate(Double.parseDouble(configDefault("initial_map_latitude")), Double.parseDouble(configDefault("initial_map_longitude")));
        // WorkManager's delayed, periodic and backed-off work runs as the device's time passes (wait:).
        DeviceClockWork.follow(app);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        for (String action : System.getProperty("actions", "").split(";")) {
            if (action.isBlank() || action.trim().startsWith("config:")) continue;
            perform(action.trim());
            show(action.trim());
        }
    }

    /**
     * The backend stand-in (stubs/server), started before the application is created, at the address
     * of the app's endpoint setting (app_endpoint of the remote-config defaults,
     * res/xml/remote_config_defaults.xml), unless something answers there already. Its state
     * (accounts, tickets, ...) is kept in target/backend-state.json, so it outlives this run of the app.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Robolectric binds services with no binder, so a library's background client of its own
        // bound service (Firebase Sessions) fails in its thread; the host reports such a failure
        // and goes on, where Crashlytics' handler would otherwise end the run with no default one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> System.out.println("background failure in " + thread.getName() + ": " + e));
        File root = new File("..").getCanonicalFile();
        String address = configDefault("app_endpoint");
        if (address == null) throw new IllegalStateException("no app_endpoint in the remote-config defaults");
        URI endpoint = URI.create(address);
        try (Socket probe = new Socket(endpoint.getHost(), endpoint.getPort())) {
            System.out.println("backend: something answers at " + endpoint + " already; the app uses it");
        } catch (IOException nothingThere) {
            Backend.start(endpoint.getHost(), endpoint.getPort(), new File(root, "stubs/server/data"), new File("target/backend-state.json"));
        }
    }

    /** The value of [key] in the app's remote-config defaults (res/xml/remote_config_defaults.xml), or null. */
    private static String configDefault(String key) throws Exception {
        NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("../src/main/res/xml/remote_config_defaults.xml")).getElementsByTagName("entry");
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            if (entry.getElementsByTagName("key").item(0).getTextContent().trim().equals(key)) {
                return entry.getElementsByTagName("value").item(0).getTextContent().trim();
            }
        }
        return null;
    }

    /**
     * The device is at [latitude],[longitude]: location is on, and its GPS and network providers
     * report that fix (Robolectric's location manager; the fused provider's stand-in,
     * standins.location.FusedLocation, hands it on).
     */
    private void locate(double latitude, double longitude) {
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(fix);
        }
        System.out.println("location: " + latitude + "," + longitude);
    }

    private void perform(String action) throws Exception {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "tap" -> tap(arg);
            case "type" -> type(arg);
            case "back" -> {
                // The back key goes to the focused window, the top one that takes keys (a dialog or sheet, a popup menu: it
                // closes), as on a device; the activity's own is the activity's.
                View window = windows().stream().filter(w -> (((android.view.WindowManager.LayoutParams) w.getLayoutParams()).flags
                        & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).reduce((below, over) -> over).orElse(null);
                if (window == null || window == top().getWindow().getDecorView()) top().onBackPressed();
                else for (int key : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) window.dispatchKeyEvent(new KeyEvent(key, KeyEvent.KEYCODE_BACK));
            }
            case "drag" -> drag(arg.split(">")[0], arg.split(">")[1]);
            case "scroll" -> {
                View list = find(arg);
                if (list instanceof RecyclerView recycler) recycler.scrollBy(0, recycler.getHeight());
                else list.scrollBy(0, list.getHeight());
            }
            // A link opened outside the app starts its screen in the app's task (anew when back has closed it).
            case "open" -> app.startActivity(DynamicLinks.opening(Uri.parse(arg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            case "intent" -> top().startActivity(new Intent(arg).setPackage(app.getPackageName()));
            case "broadcast" -> app.sendBroadcast(new Intent(arg).setPackage(app.getPackageName()));
            case "push" -> push(arg);
            case "widget" -> widget(arg);
            case "widgettap" -> click(find(widgetView(), arg));
            case "activity" -> top().startActivity(new Intent().setClassName(app, arg));
            case "grant" -> allowed.add(arg.contains(".") ? arg : "android.permission." + arg);
            case "notification" -> notification(arg).contentIntent.send();
            case "home" -> {
                // The user leaves the app for the home screen: its screen pauses and stops, as on Android.
                if (!away) stack.peek().pause().stop();
                away = true;
            }
            case "resume" -> {
                // The user comes back to the app (its launcher icon, or the recent apps): its screen restarts.
                if (away) stack.peek().restart().resume();
                away = false;
            }
            case "shortcut" -> shortcut(arg);
            case "location" -> locate(Double.parseDouble(arg.split(",")[0].trim()), Double.parseDouble(arg.split(",")[1].trim()));
            case "marker" -> { if (!standins.maps.StandInMap.tap(arg)) throw new IllegalArgumentException("no marker " + arg); }
            case "infowindow" -> { if (!standins.maps.StandInMap.tapInfoWindow()) throw new IllegalArgumentException("no info window open"); }
            case "scan" -> System.out.println(standins.camera.CameraFrames.hand(qrCode(arg))
                    ? "camera: a frame with a QR code of \"" + arg + "\" handed" : "camera: not streaming, no frame handed");
            case "wait" -> {
                // Time passes for the main thread and the app's other threads together, as on a
                // device: in 50 ms slices of the clock, each after its share of real time (at most
                // 3 s in all), so work that hops between a background thread and the main looper
                // (a map's clustering and marker rendering) goes on through the wait; a screen that finishes
                // meanwhile ends then, and the one below comes back to the front, and one that the app starts
                // meanwhile (not a permission request: the user answers it after the wait) opens then, as on a device.
                long millis = Long.parseLong(arg);
                long slices = Math.max(1, millis / 50);
                for (long i = 0; i < slices; i++) {
                    Thread.sleep(Math.min(millis, 3000) / slices);
                    ShadowLooper.idleMainLooper(i < slices - 1 ? 50 : millis - 50 * (slices - 1), java.util.concurrent.TimeUnit.MILLISECONDS);
                    Intent next = shadowOf(app).peekNextStartedActivity();
                    if (!stack.isEmpty() && (top().isFinishing() || next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()))) settle();
                }
            }
            default -> throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** A frame for the camera: a QR code of [text], made by ZXing's encoder, black on white. */
    private static Bitmap qrCode(String text) throws com.google.zxing.WriterException {
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 300, i / 300) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }

    // Activities: the launcher, then each that the app starts, as Android would.

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) { System.out.println("no activity for " + intent); return; }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // singleTask and singleTop, as Android launches them: the running instance gets the intent (a singleTop one below
        // the top too when the intent clears the top, as a payment page's return address does).
        int mode = activityInfo(component).launchMode;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (ActivityController<? extends Activity> running : stack) {
            if (!running.get().getClass().getName().equals(component.getClassName())) continue;
            if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && !(singleTop && (clearTop || running == stack.peek()))) break;
            // In front, it pauses for the intent, as on Android (resumed twice, it would keep the process lifecycle from ever pausing).
            if (running == stack.peek() && !away) running.pause();
            // Each above it ends from its state (one already stopped, as the app's away or below another, is only destroyed), as on Android.
            while (stack.peek() != running) stack.pop().close();
            // Started from outside while the app is away (a widget's or a notification's tap), it comes to the front.
            if (away) running.restart();
            away = false;
            running.newIntent(intent).resume();
            System.out.println("new intent for " + component.getClassName());
            return;
        }
        if (!stack.isEmpty() && !away) stack.peek().pause().stop();
        away = false;
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityInfo activityInfo(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // A request that started no activity (ActivityCompat's, through the activity result registry) is asked all the same,
            // before the next started screen is taken (which then opens once it is answered).
            if (!stack.isEmpty() && shadowOf(top()).getLastRequestedPermission() != null && shadowOf(top()).getLastRequestedPermission() != answered) { answerPermissions(); continue; }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) continue;
            if (next != null) { open(next); continue; }
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) { startService(started); continue; }
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (stopped != null && stopped.getComponent() != null && services.containsKey(stopped.getComponent().getClassName())) {
                services.remove(stopped.getComponent().getClassName()).destroy();
                System.out.println("service stopped: " + stopped.getComponent().getClassName());
                continue;
            }
            // One below the top that finished (it started the next, then finished, as the splash does) ends too, as on
            // Android: else it stays created, and its observers go on acting on the app's state.
            ActivityController<? extends Activity> below = stack.stream().skip(1).filter(c -> c.get().isFinishing()).findFirst().orElse(null);
            if (below != null) {
                stack.remove(below);
                below.destroy();
                System.out.println("finished: " + below.get().getClass().getName());
                continue;
            }
            if (stack.isEmpty() || !top().isFinishing()) return;
            ActivityController<? extends Activity> done = stack.pop();
            int code = shadowOf(done.get()).getResultCode();
            Intent data = shadowOf(done.get()).getResultIntent();
            if (!away) done.pause().stop();
            done.destroy();
            System.out.println("finished: " + done.get().getClass().getName());
            if (stack.isEmpty()) return;
            if (!away) stack.peek().restart().resume();
            // Only a screen that asked for the finished one's result gets it (Robolectric: "No intent matches"
            // otherwise); one started with no request, as a launcher shortcut starts one, gets none, as on Android.
            try { shadowOf(top()).receiveResult(done.getIntent(), code, data); } catch (NullPointerException noRequest) { }
        }
    }

    /** A service the app starts, created once and handed each start, as Android does; one the manifest doesn't declare isn't started. */
    private void startService(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) { System.out.println("no service for " + intent); return; }
        String name = info.serviceInfo.name;
        try {
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++serviceStarts);
            System.out.println("service started: " + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The system's permission dialog, answered as the user would: allowed where grant: allowed it, else
     * denied. It is a screen over the app's, as on Android: the app's pauses while the user reads it (a
     * second), and resumes after the answer.
     */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest request = answered = shadowOf(top()).getLastRequestedPermission();
        stack.peek().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (allowed.contains(request.requestedPermissions[i])) shadowOf(app).grantPermissions(request.requestedPermissions[i]);
            results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        }
        System.out.println("permissions asked: " + String.join(", ", request.requestedPermissions));
        // The answer ends the request, as Android's dispatch of it does; while one stands, the activity cancels each new request.
        org.robolectric.util.ReflectionHelpers.setField(top(), "mHasCurrentPermissionsRequest", false);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        stack.peek().resume();
    }

    // The screen: foreground activity, its fragments, its visible views, a PNG of its window.

    private void show(String action) throws Exception {
        settle();
        step++;
        System.out.println("\n== step " + step + ": " + action);
        if (stack.isEmpty()) { System.out.println("(no activity: the app has ended)"); return; }
        printShortcuts();
        if (away) { System.out.println("home screen: the app is in the background (" + top().getClass().getName() + " stopped)"); printNotifications(); printWork(); printWidget(); return; }
        Activity activity = top();
        System.out.println("activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity host) {
            printFragments(host.getSupportFragmentManager().getFragments(), "  ");
        }
        View decor = activity.getWindow().getDecorView();
        printView(decor, "  ");
        List<View> windows = windows();
        for (View window : windows.subList(1, windows.size())) {
            // A dialog's window, or a popup's (a popup menu, a dropdown, a popup window: a sub-window of the one it drops from).
            int type = ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type;
            boolean popup = type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW;
            System.out.println(popup ? "popup:" : "dialog:");
            printView(window, "  ");
        }
        for (String shape : standins.maps.StandInMap.shown()) System.out.println("map: " + shape);
        android.nfc.NfcAdapter nfc = android.nfc.NfcAdapter.getDefaultAdapter(app);
        if (nfc != null && shadowOf(nfc).isInReaderMode()) System.out.println("nfc: reader mode on");
        printNotifications();
        for (int sound : InstalledApplicationShadow.SOUNDS) System.out.println("sound: " + app.getResources().getResourceEntryName(sound));
        InstalledApplicationShadow.SOUNDS.clear();
        printWork();
        printWidget();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // A view animation (a fragment's fade in) starts at its first draw, and nothing draws here between steps, as a
            // device's frames would: drawn once, the window has half a second to end such animations, then is drawn again.
            try {
                decor.draw(new Canvas(bitmap));
            } catch (IllegalArgumentException hardwareOnly) {
                // A Compose list's disappearing row (a row just hidden) draws through a render node, which only a
                // device's hardware canvas takes; its animation has ended by the second draw.
            }
            Canvas canvas;
            // Until it has ended (a row that leaves a list animates for a while), the window is drawn again.
            for (int attempt = 0; ; attempt++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                bitmap.eraseColor(0);
                canvas = new Canvas(bitmap);
                try {
                    decor.draw(canvas);
                    break;
                } catch (IllegalArgumentException hardwareOnly) {
                    if (attempt == 5) throw hardwareOnly;
                }
            }
            // The windows over it where they stand on the screen, a dialog's dimming the ones below.
            for (View window : windows.subList(1, windows.size())) {
                android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
            writePng(bitmap);
        }
    }

    private void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded() || fragment.isHidden()) continue;
            System.out.println("fragment:" + indent + fragment.getClass().getName());
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private void printView(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof TextView text && text.getText().length() > 0) line.append(" \"").append(text.getText()).append('"');
        if (view.getContentDescription() != null) line.append(" desc=\"").append(view.getContentDescription()).append('"');
        if (view instanceof EditText edit && edit.getText().length() == 0 && hint(edit) != null) line.append(" hint=\"").append(hint(edit)).append('"');
        if (view instanceof Checkable checkable && checkable.isChecked()) line.append(" [checked]");
        if (view.isSelected()) line.append(" [selected]");
        if (view.isFocused()) line.append(" [focused]");
        if (!view.isEnabled()) line.append(" [disabled]");
        System.out.println(line);
        if (view instanceof ViewRootForTest compose) {
            printSemantics(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) printView(group.getChildAt(i), indent + "  ");
        }
    }

    private void printSemantics(SemanticsNode node, String indent) {
        StringBuilder line = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            line.append(" \"").append(node.getConfig().get(SemanticsProperties.INSTANCE.getText())).append('"');
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            line.append(" desc=").append(node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) {
            line.append(" field \"").append(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText()).append('"');
        }
        if (Boolean.TRUE.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null))) line.append(" [focused]");
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) line.append(" [clickable]");
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) line.append(" [disabled]");
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
            line.append(node.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) == androidx.compose.ui.state.ToggleableState.On ? " [checked]" : " [unchecked]");
        }
        if (line.length() > 0) System.out.println(indent + "compose" + line);
        for (SemanticsNode child : node.getChildren()) printSemantics(child, line.length() > 0 ? indent + "  " : indent);
    }

    /** The app's WorkManager work (its worker, its state, its next run on the device's clock), each printed when it changes (it ran, or was scheduled anew). */
    private void printWork() throws Exception {
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(app);
        long now = work.getConfiguration().getClock().currentTimeMillis();
        for (androidx.work.WorkInfo info : work.getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.values())).get()) {
            String worker = info.getTags().stream().filter(tag -> tag.contains(".")).map(tag -> tag.substring(tag.lastIndexOf('.') + 1)).findFirst().orElse("work");
            String line = "work: " + worker + " " + info.getState().name().toLowerCase() + (info.getRunAttemptCount() > 0 ? ", run " + info.getRunAttemptCount() + " times" : "")
                    + (info.getState() == androidx.work.WorkInfo.State.ENQUEUED ? ", next run in " + Math.max(0, (info.getNextScheduleTimeMillis() - now) / 1000) + " s" : "");
            String state = info.getState() + " " + info.getRunAttemptCount() + " " + info.getNextScheduleTimeMillis() / 1000;
            if (!state.equals(workShown.put(info.getId(), state))) System.out.println(line);
        }
    }

    /** The launcher shortcuts the app publishes (dynamic and pinned), printed when they change. */
    private void printShortcuts() {
        StringBuilder lines = new StringBuilder();
        for (android.content.pm.ShortcutInfo shortcut : shortcuts()) lines.append("shortcut: ").append(shortcut.getShortLabel()).append(" (").append(shortcut.getId()).append(")\n");
        if (!lines.toString().equals(shortcutsShown)) System.out.print(lines.length() == 0 ? "shortcuts: none\n" : lines);
        shortcutsShown = lines.toString();
    }

    private List<android.content.pm.ShortcutInfo> shortcuts() {
        android.content.pm.ShortcutManager manager = app.getSystemService(android.content.pm.ShortcutManager.class);
        List<android.content.pm.ShortcutInfo> all = new ArrayList<>(manager.getDynamicShortcuts());
        for (android.content.pm.ShortcutInfo pinned : manager.getPinnedShortcuts()) if (all.stream().noneMatch(s -> s.getId().equals(pinned.getId()))) all.add(pinned);
        return all;
    }

    /**
     * A tap on the launcher shortcut labelled [label]: the launcher starts its intents as Android's does,
     * the first with FLAG_ACTIVITY_NEW_TASK, so they open in the app's task, brought to the front (cleared
     * first where the app's intent asks for FLAG_ACTIVITY_CLEAR_TASK), the last intent's screen on top.
     */
    private void shortcut(String label) {
        android.content.pm.ShortcutInfo shortcut = shortcuts().stream()
                .filter(s -> label.contentEquals(s.getShortLabel()) || (s.getLongLabel() != null && label.contentEquals(s.getLongLabel())))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no shortcut " + label));
        Intent[] intents = shortcut.getIntents();
        if ((intents[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            if (!away && !stack.isEmpty()) stack.peek().pause().stop();
            while (!stack.isEmpty()) stack.pop().destroy();
        } else if (away && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
        away = false;
        for (int i = 0; i < intents.length; i++) open(i == 0 ? new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intents[i]);
    }

    private void printNotifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        for (Notification notification : all) {
            if (notificationsShown.add(notification)) System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    // Finding and tapping: a view by id name or by its text, or a Compose node by its text.

    /** What a user touches: the top window of the foreground activity (a popup, a dialog, else its own). */
    private View screen() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /**
     * The foreground activity's windows, its own first, then each shown over it in the order shown: a
     * dialog (on the activity's token), a popup (on the window token of the window it drops from).
     */
    private List<View> windows() {
        View decor = top().getWindow().getDecorView();
        List<View> windows = new ArrayList<>(List.of(decor));
        List<Object> tokens = new ArrayList<>(List.of(top().getWindow().getAttributes().token));
        if (decor.getWindowToken() != null) tokens.add(decor.getWindowToken());
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root == decor || root.getVisibility() != View.VISIBLE || !(root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams params)
                || !tokens.contains(params.token)) continue;
            windows.add(root);
            if (root.getWindowToken() != null) tokens.add(root.getWindowToken());
        }
        return windows;
    }

    /** The view [target] names on the top window that shows one (the top window first). */
    private View find(String target) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            try {
                return find(windows.get(i), target);
            } catch (IllegalArgumentException notThere) {
                // On a window below.
            }
        }
        return find(windows.get(0), target);
    }

    private View find(View decor, String target) {
        if (target.startsWith("id/")) {
            int id = app.getResources().getIdentifier(target.substring(3), "id", app.getPackageName());
            // The shown view with that id (a screen over another may repeat its ids), else the first.
            View view = id == 0 ? null : findShown(decor, id);
            if (view == null && id != 0) view = decor.findViewById(id);
            if (view == null) throw new IllegalArgumentException("no view " + target);
            return view;
        }
        View view = findByText(decor, target);
        if (view == null) throw new IllegalArgumentException("no view with text " + target);
        return view;
    }

    private View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only one on the screen (not a pager's page or a list's row off it, nor clipped away).
        if (view instanceof TextView textView && text.contentEquals(textView.getText()) && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription()) && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on what [target] names on the top window that shows it (a Compose node, else a view). */
    private void tap(String target) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            if (!target.startsWith("id/") && tapCompose(windows.get(i), target)) return;
            try {
                touch(find(windows.get(i), target));
                return;
            } catch (IllegalArgumentException notThere) {
                // On a window below.
            }
        }
        if (!target.startsWith("id/") && tapCompose(windows.get(0), target)) return;
        touch(find(windows.get(0), target));
    }

    /** A tap on [view] as a finger gives it: on the middle of its part on the screen. */
    private void touch(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        touch(view, shown.exactCenterX(), shown.exactCenterY(), null);
    }

    /**
     * A finger's tap at [x],[y] of [view]'s window: down and up, handed to the top window that takes a touch there, as the
     * touch screen hands it on (a modal window, a dialog, a sheet or a popup menu, takes every touch, outside it too; one that
     * lets touches outside it through takes its own), which then hands it to its view there (a disabled one does nothing);
     * [own] in its place where [view]'s own window takes it.
     */
    private void touch(View view, float x, float y, Runnable own) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y)) throw new IllegalStateException("not on the screen: " + view);
        List<View> windows = windows();
        int[] from = new int[2], at = new int[2];
        view.getRootView().getLocationOnScreen(from);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            window.getLocationOnScreen(at);
            float inX = from[0] + x - at[0], inY = from[1] + y - at[1];
            int flags = ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags;
            boolean through = (flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) != 0
                    && (inX < 0 || inY < 0 || inX >= window.getWidth() || inY >= window.getHeight());
            if (i > 0 && (through || (flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0)) continue;
            if (window == view.getRootView() && own != null) { own.run(); return; }
            if (window != view.getRootView()) System.out.println("tap: the window over it takes the touch");
            long down = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, inX, inY, 0);
                window.dispatchTouchEvent(event);
                event.recycle();
            }
            // A list's row takes its tap a moment after the finger lifts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return;
        }
    }

    /** A tap in the widget on [view]: the nearest clickable view that holds it takes it (a disabled one does nothing), or the list it is a row of. */
    private void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View parent) {
            // A list's row is tapped through its list, as a touch on the row is.
            if (parent instanceof AdapterView<?> list) {
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = parent;
        }
        if (view.isEnabled()) view.performClick();
    }

    /**
     * type:id/NAME=TEXT into a view; type:LABEL=TEXT into the text field whose label, placeholder or
     * text is LABEL (a Compose field, or a view's by its hint); type:TEXT into the focused field, as the
     * keyboard types.
     */
    @SuppressWarnings("unchecked")
    private void type(String arg) {
        int equals = arg.indexOf('=');
        String label = equals < 0 ? null : arg.substring(0, equals), text = arg.substring(equals + 1);
        // A view's field is touched first, which focuses it, as a finger does before the keyboard types.
        if (label != null && label.startsWith("id/")) { EditText edit = (EditText) find(label); edit.requestFocus(); edit.setText(text); return; }
        List<View> windows = windows();
        SemanticsNode field = null;
        for (int i = windows.size() - 1; i >= 0 && field == null; i--) field = composeField(windows.get(i), label);
        if (field != null) {
            AccessibilityAction<kotlin.jvm.functions.Function1<androidx.compose.ui.text.AnnotatedString, Boolean>> setText =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
            setText.getAction().invoke(new androidx.compose.ui.text.AnnotatedString(text, List.of(), List.of()));
            return;
        }
        View view = null;
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) view = label == null ? windows.get(i).findFocus() : findByHint(windows.get(i), label);
        if (!(view instanceof EditText edit)) throw new IllegalArgumentException("no text field " + (label == null ? "focused" : label));
        edit.requestFocus();
        edit.setText(text);
    }

    private View findByHint(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof EditText edit && hint(edit) != null && hint.contentEquals(hint(edit))) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByHint(group.getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The hint [edit] shows: its own (a Material field's getHint() gives its layout's label, empty where the field's own hint shows). */
    private static CharSequence hint(EditText edit) {
        CharSequence own = org.robolectric.util.ReflectionHelpers.getField(edit, "mHint");
        return own != null ? own : edit.getHint();
    }

    /** The Compose text field under [view] whose label, placeholder or text is [label], or the focused one (null label). */
    private SemanticsNode composeField(View view, String label) {
        if (view instanceof ViewRootForTest compose) {
            SemanticsNode root = compose.getSemanticsOwner().getUnmergedRootSemanticsNode();
            SemanticsNode node = label == null ? focusedField(root) : findNode(root, label);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) node = node.getParent();
            if (node != null) return node;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = composeField(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private SemanticsNode focusedField(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
            && Boolean.TRUE.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = focusedField(child);
            if (found != null) return found;
        }
        return null;
    }

    private Notification notification(String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
                || String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) return notification;
        }
        throw new IllegalArgumentException("no notification with " + text);
    }

    /**
     * A tap on the Compose node with [text]: the nearest node holding it that takes a click (a merged
     * parent: a button, a row), else the one switch or checkbox beside it, as its label.
     */
    @SuppressWarnings("unchecked")
    private boolean tapCompose(View view, String text) {
        if (view instanceof ViewRootForTest compose && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            for (SemanticsNode node = findNode(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), text); node != null; node = node.getParent()) {
                List<SemanticsNode> toggles = new ArrayList<>();
                toggles(node, toggles);
                SemanticsNode target = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? node : toggles.size() == 1 ? toggles.get(0) : null;
                if (target != null) {
                    AccessibilityAction<Function0<Boolean>> click = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    // Its click action, as an accessibility service's (a swipe-revealed button's too), where no window over it takes
                    // the touch; a disabled control takes no tap, as on a device.
                    androidx.compose.ui.geometry.Rect bounds = target.getBoundsInWindow();
                    touch(view, (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2, () -> {
                        if (!target.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) click.getAction().invoke();
                    });
                    return true;
                }
                if (toggles.size() > 1) break;
            }
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) if (tapCompose(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The switches and checkboxes under [node] (their toggle state and click). */
    private void toggles(SemanticsNode node, List<SemanticsNode> found) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
            && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) found.add(node);
        for (SemanticsNode child : node.getChildren()) toggles(child, found);
    }

    /**
     * drag:TEXT>TEXT2 on the top screen: from the Compose node showing TEXT over the one showing TEXT2; else from the
     * view showing TEXT (its text, hint or description) over the one showing TEXT2, where they are rows of a list, the
     * finger pressed on the row's handle (its part that takes touches, as a drag handle's touch listener does) and let
     * go beyond the other row.
     */
    private void drag(String from, String to) {
        View window = top().getWindow().getDecorView();
        if (node(window, from) != null) { Drag.along(window, this::node, from, to); return; }
        Drag.along(window, () -> Drag.bounds(handle(row(shownView(window, from)))), () -> Drag.bounds(row(shownView(window, to))));
    }

    private View shownView(View window, String text) {
        View view = findByText(window, text);
        if (view == null) view = findByHint(window, text);
        if (view == null) throw new IllegalArgumentException("no view with text " + text);
        return view;
    }

    /** The list's row that holds [view], or [view] where it is in no list. */
    private static View row(View view) {
        for (View row = view; row.getParent() instanceof View parent; row = parent) if (parent instanceof RecyclerView) return row;
        return view;
    }

    /** The part of [row] that takes touches itself (the first with a touch listener), else [row]. */
    private static View handle(View row) {
        View found = touchable(row);
        return found != null ? found : row;
    }

    private static View touchable(View view) {
        Object listeners = org.robolectric.util.ReflectionHelpers.getField(view, "mListenerInfo");
        if (listeners != null && org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = touchable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The Compose node showing [text] on the top screen (its text, or an icon's description). */
    private SemanticsNode node(String text) {
        SemanticsNode found = node(top().getWindow().getDecorView(), text);
        if (found == null) throw new IllegalArgumentException("no " + text + " on the screen");
        return found;
    }

    private SemanticsNode node(View view, String text) {
        if (view instanceof ViewRootForTest compose) return findNode(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = node(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The node showing [text]: its text, or the text in its field. */
    private SemanticsNode findNode(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
            && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(s -> text.equals(s.getText()))) return node;
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())
            && text.equals(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText())) return node;
        // An icon button has no text: its content description names it (a row's swipe-revealed "Hide").
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
            && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    // What the app is handed from outside: a push message, a widget on the home screen.

    private void push(String pairs) throws Exception {
        Bundle data = new Bundle();
        for (String pair : pairs.split(",")) data.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(event, 0);
        Class<?> type = Class.forName(info.serviceInfo.name);
        Object service = Robolectric.buildService(type.asSubclass(android.app.Service.class)).create().get();
        type.getMethod("onMessageReceived", RemoteMessage.class).invoke(service, new RemoteMessage(data));
    }

    private void widget(String provider) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        Class<? extends AppWidgetProvider> type = Class.forName(provider).asSubclass(AppWidgetProvider.class);
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(new ComponentName(app, type), PackageManager.GET_META_DATA);
        int layout = 0;
        try (XmlResourceParser info = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))) {
            while (layout == 0 && info.next() != XmlResourceParser.END_DOCUMENT) {
                layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
            }
        }
        widgetId = shadowOf(manager).createWidget(type, layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The placed widget as the launcher shows it now (the app may have updated it since), laid out at
     * its place on the home screen: the screen's width, 300 dp high.
     */
    private View widgetView() {
        View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(300 * screen.density), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** The placed widget, printed; while the app is away, the home screen's PNG shows it. */
    private void printWidget() throws IOException {
        if (widgetId < 0) return;
        View view = widgetView();
        System.out.println("widget " + widgetId + ":");
        printView(view, "  ");
        if (!away) return;
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Bitmap home = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(home);
        canvas.drawColor(Color.rgb(0x45, 0x5A, 0x64));
        canvas.translate(0, Math.round(48 * screen.density));
        view.draw(canvas);
        writePng(home);
    }

    private void writePng(Bitmap bitmap) throws IOException {
        File png = new File(out, String.format("step-%02d.png", step));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("png: " + png.getPath());
    }
}
