package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import java.util.Set;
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
 * WorkManager's process-wide instance, left by an earlier application in this JVM (an earlier test),
 * is dropped, so the new one's work is enqueued and run as at a first start.
 */
@Implements(Application.class)
public class InstalledApplicationShadow extends ShadowApplication {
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String[] requested;
        try {
            requested = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String permission : requested == null ? new String[0] : requested) {
            if (!RUNTIME.contains(permission)) shadowOf(application).grantPermissions(permission);
        }
    }
}
