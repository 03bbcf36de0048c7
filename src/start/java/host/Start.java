package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import server.Backend;

/**
 * The start command's host (README, "Start"): Robolectric plays Android. It creates the application
 * that the manifest names, launches the manifest's launcher activity, follows each activity the app
 * starts, and after each step prints the screen and writes its PNG. Actions (-Dactions, ';' apart):
 * tap:TEXT | tap:id/NAME | type:id/NAME=TEXT | back | scroll:id/NAME | open:URI | intent:ACTION
 * | broadcast:ACTION | push:KEY=VALUE,... | widget:PROVIDER_CLASS | wait:MILLIS | activity:CLASS
 * | grant:PERMISSION (the user allows it when the app asks) | notification:TEXT (taps the posted
 * notification whose title or text holds TEXT) | widgettap:TEXT or widgettap:id/NAME (in the last widget
 * shown) | scan:TEXT (the camera's next frame shows a QR code of TEXT) | config:KEY=VALUE (a remote-config
 * value, active before the application is created, as a template activated in an earlier run). Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private File out;
    private int step;
    private int notificationsShown;
    private View widgetView;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;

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
        URI endpoint = null;
        NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(root, "src/main/res/xml/remote_config_defaults.xml")).getElementsByTagName("entry");
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            if (entry.getElementsByTagName("key").item(0).getTextContent().trim().equals("app_endpoint")) {
                endpoint = URI.create(entry.getElementsByTagName("value").item(0).getTextContent().trim());
            }
        }
        if (endpoint == null) throw new IllegalStateException("no app_endpoint in the remote-config defaults");
        try (Socket probe = new Socket(endpoint.getHost(), endpoint.getPort())) {
            System.out.println("backend: something answers at " + endpoint + " already; the app uses it");
        } catch (IOException nothingThere) {
            Backend.start(endpoint.getHost(), endpoint.getPort(), new File(root, "stubs/server/data"), new File("target/backend-state.json"));
        }
    }

    private void perform(String action) throws Exception {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "tap" -> tap(arg);
            case "type" -> ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            case "back" -> top().onBackPressed();
            case "scroll" -> {
                View list = find(arg);
                if (list instanceof RecyclerView recycler) recycler.scrollBy(0, recycler.getHeight());
                else list.scrollBy(0, list.getHeight());
            }
            case "open" -> top().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
            case "intent" -> top().startActivity(new Intent(arg).setPackage(app.getPackageName()));
            case "broadcast" -> app.sendBroadcast(new Intent(arg).setPackage(app.getPackageName()));
            case "push" -> push(arg);
            case "widget" -> widget(arg);
            case "widgettap" -> click(find(widgetView, arg));
            case "activity" -> top().startActivity(new Intent().setClassName(app, arg));
            case "grant" -> shadowOf(app).grantPermissions(arg.contains(".") ? arg : "android.permission." + arg);
            case "notification" -> notification(arg).contentIntent.send();
            case "scan" -> System.out.println(standins.camera.CameraFrames.hand(qrCode(arg))
                    ? "camera: a frame with a QR code of \"" + arg + "\" handed" : "camera: not streaming, no frame handed");
            case "wait" -> {
                // Time passes for the main thread and the app's other threads together, as on a
                // device: in 50 ms slices of the clock, each after its share of real time (at most
                // 3 s in all), so work that hops between a background thread and the main looper
                // (a map's clustering and marker rendering) goes on through the wait.
                long millis = Long.parseLong(arg);
                long slices = Math.max(1, millis / 50);
                for (long i = 0; i < slices; i++) {
                    Thread.sleep(Math.min(millis, 3000) / slices);
                    ShadowLooper.idleMainLooper(i < slices - 1 ? 50 : millis - 50 * (slices - 1), java.util.concurrent.TimeUnit.MILLISECONDS);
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
            while (stack.peek() != running) stack.pop().pause().stop().destroy();
            running.newIntent(intent).resume();
            System.out.println("new intent for " + component.getClassName());
            return;
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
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
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) { answerPermissions(); continue; }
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
            done.pause().stop().destroy();
            System.out.println("finished: " + done.get().getClass().getName());
            if (stack.isEmpty()) return;
            stack.peek().restart().resume();
            shadowOf(top()).receiveResult(done.getIntent(), code, data);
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

    /** The system's permission dialog, answered as the user would: allowed where grant: allowed it, else denied. */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        System.out.println("permissions asked: " + String.join(", ", request.requestedPermissions));
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    // The screen: foreground activity, its fragments, its visible views, a PNG of its window.

    private void show(String action) throws Exception {
        settle();
        step++;
        System.out.println("\n== step " + step + ": " + action);
        if (stack.isEmpty()) { System.out.println("(no activity: the app has ended)"); return; }
        Activity activity = top();
        System.out.println("activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity host) {
            printFragments(host.getSupportFragmentManager().getFragments(), "  ");
        }
        View decor = activity.getWindow().getDecorView();
        printView(decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            printView(dialog.getWindow().getDecorView(), "  ");
        }
        for (String shape : standins.maps.StandInMap.shown()) System.out.println("map: " + shape);
        android.nfc.NfcAdapter nfc = android.nfc.NfcAdapter.getDefaultAdapter(app);
        if (nfc != null && shadowOf(nfc).isInReaderMode()) System.out.println("nfc: reader mode on");
        printNotifications();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(out, String.format("step-%02d.png", step));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("png: " + png.getPath());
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
        if (view instanceof Checkable checkable && checkable.isChecked()) line.append(" [checked]");
        if (view.isSelected()) line.append(" [selected]");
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
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) line.append(" [clickable]");
        if (line.length() > 0) System.out.println(indent + "compose" + line);
        for (SemanticsNode child : node.getChildren()) printSemantics(child, line.length() > 0 ? indent + "  " : indent);
    }

    private void printNotifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        for (Notification notification : all.subList(Math.min(notificationsShown, all.size()), all.size())) {
            System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        notificationsShown = all.size();
    }

    // Finding and tapping: a view by id name or by its text, or a Compose node by its text.

    /** What a user touches: the showing dialog's window, else the foreground activity's. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String target) {
        return find(screen(), target);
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
        if (view.getId() == id) return view;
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
        if (view instanceof TextView textView && text.contentEquals(textView.getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(String target) {
        if (!target.startsWith("id/") && tapCompose(screen(), target)) return;
        click(find(target));
    }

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
        view.performClick();
    }

    private Notification notification(String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
                || String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) return notification;
        }
        throw new IllegalArgumentException("no notification with " + text);
    }

    @SuppressWarnings("unchecked")
    private boolean tapCompose(View view, String text) {
        if (view instanceof ViewRootForTest compose) {
            SemanticsNode node = findNode(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
            if (node != null) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                return true;
            }
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) if (tapCompose(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private SemanticsNode findNode(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
            && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(s -> text.equals(s.getText()))) return node;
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
        int id = shadowOf(manager).createWidget(type, layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("widget " + id + ":");
        widgetView = shadowOf(manager).getViewFor(id);
        printView(widgetView, "  ");
    }
}
