package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * Host side of the platform (robolectric.properties): what installing the app gives it on Android
 * and Robolectric leaves out, in place when the application's onCreate starts. The package parser
 * names the main process after the package (Robolectric leaves ApplicationInfo.processName empty, and
 * WorkManager then takes the app for a secondary process and runs none of its work); the manifest's
 * install-time permissions (network, wake lock, ...) are granted, while the runtime ones below wait
 * for the user (the start's grant: action). And an application starts a new process on Android:
 * WorkManager's, ML Kit's, CameraX's, androidx.startup's, the process lifecycle's and RxJava's schedulers' process-wide state, left
 * by an earlier application in this JVM (an earlier test), is dropped, so the new one's work is
 * enqueued and run as at a first start. The manifest's content providers are created first, as the
 * process's start creates them before the application's onCreate (androidx.startup's provider
 * starts the process lifecycle that the app follows); then the start's remote-config values are made
 * active (RemoteConfigValues.atStart), as a template activated in an earlier run is at the next start.
 */
@Implements(Application.class)
public class InstalledApplicationShadow extends ShadowApplication {
    /** The raw resources of the sounds the app played, in order (the start prints and clears them). */
    public static final java.util.List<Integer> SOUNDS = new java.util.ArrayList<>();
    /** Android's runtime ("dangerous") permissions among those the manifest asks for. */
    private static final Set<String> RUNTIME = Set.of(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);

    @RealObject private Application application;

    @Implementation
    protected void onCreate() {
        application.getApplicationInfo().processName = application.getPackageName();
        try {
            for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(instance);
                field.setAccessible(true);
                field.set(null, null);
            }
            // ML Kit's process-wide context (its start provider makes it, below), found by its type.
            for (Field field : com.google.mlkit.common.sdkinternal.MlKitContext.class.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == com.google.mlkit.common.sdkinternal.MlKitContext.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            // CameraX's process-wide camera provider (its CameraX on an earlier application's camera device).
            androidx.camera.lifecycle.ProcessCameraProvider.shutdown();
            // The Maps stand-in's last map (an earlier application's, whose markers a tap would reach): none made yet.
            Field map = standins.maps.StandInMap.class.getDeclaredField("last");
            map.setAccessible(true);
            map.set(null, null);
            // androidx.startup's record of what it started, and the process lifecycle it started: a new
            // process starts with neither (else the new application's activities never reach it).
            Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
            Object process = androidx.lifecycle.ProcessLifecycleOwner.get();
            for (String counter : new String[] {"startedCounter", "resumedCounter"}) set(process, counter, 0);
            for (String sent : new String[] {"pauseSent", "stopSent"}) set(process, sent, true);
            set(process, "registry", new androidx.lifecycle.LifecycleRegistry((androidx.lifecycle.LifecycleOwner) process));
            // Compose's main-thread dispatcher: a frame it waited for ended with the earlier application,
            // so it would run no more frames (nor recompose) for the new one's screens.
            Object compose = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
            for (String waiting : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) set(compose, waiting, false);
            for (String queue : new String[] {"toRunTrampolined", "toRunOnFrame"}) {
                Field field = compose.getClass().getDeclaredField(queue);
                field.setAccessible(true);
                ((java.util.Collection<?>) field.get(compose)).clear();
            }
            // Compose's process-wide watcher of state writes, likewise: a write noticed while its turn on the
            // main looper was still pending marks it sent for good, so no later change would recompose.
            Field observers = androidx.compose.runtime.snapshots.SnapshotKt.class.getDeclaredField("globalWriteObservers");
            observers.setAccessible(true);
            observers.set(null, java.util.List.of());
            for (String flag : new String[] {"started", "sent"}) {
                Field field = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager").getDeclaredField(flag);
                field.setAccessible(true);
                ((java.util.concurrent.atomic.AtomicBoolean) field.get(null)).set(false);
            }
            // The global snapshot keeps the write observers it was taken with (the earlier application's, whose
            // writes would mark the watcher sent for good): a global snapshot is taken anew, with none of them.
            androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(state -> kotlin.Unit.INSTANCE).dispose();
            // RxJava's schedulers: timers and work of the earlier application's streams (a location wait's
            // 60 s timeout) would otherwise go on and end in the new one.
            io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
            io.reactivex.rxjava3.schedulers.Schedulers.start();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String[] requested;
        try {
            requested = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            ProviderInfo[] providers = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            // The start's remote-config values, active before the application's own onCreate reads any (RemoteConfigValues).
            RemoteConfigValues.atStart(application);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String permission : requested == null ? new String[0] : requested) {
            if (!RUNTIME.contains(permission)) shadowOf(application).grantPermissions(permission);
        }
        // The device has NFC, switched on (the ticket screen's reader mode runs on Robolectric's adapter).
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(application)).setEnabled(true);
        // And a back camera (Robolectric's camera device, on which CameraX runs; its frames come from
        // standins.camera.CameraFrames).
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(application.getSystemService(CameraManager.class)).addCamera("0", backCamera());
        // The device plays the app's sounds: Robolectric's media player knows no media unless told (its
        // create then answers null), so each one is a short sound, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Android reports a player prepared by create through the main looper, so a listener set just after
        // create hears it (Robolectric's create tells no one); each sound played is kept for the start to print.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            SOUNDS.add(shadow.getSourceResId());
            if (shadow.getOnPreparedListener() != null) shadow.invokePreparedListener();
        }));
    }

    /** A back camera as CameraX reads one: its facing, mounting, level, and the YUV, private and JPEG stream sizes. */
    private static CameraCharacteristics backCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        // The stream map takes the HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (private), YCbCr_420_888.
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(640, 480), new Size(320, 240)}) {
            for (int format : new int[] {0x21, 0x22, 0x23}) streams.addOutputSize(format, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        return camera;
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
