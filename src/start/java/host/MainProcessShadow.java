package host;

import android.app.Application;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * Host side of the platform (robolectric.properties): Android's package parser names an app's main
 * process after its package, Robolectric leaves ApplicationInfo.processName empty, and WorkManager then
 * takes the app for a secondary process and runs none of its work. This names it as Android does,
 * when the application's onCreate starts.
 */
@Implements(Application.class)
public class MainProcessShadow extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    protected void onCreate() {
        application.getApplicationInfo().processName = application.getPackageName();
    }
}
