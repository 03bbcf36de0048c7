package standins.play;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play Store's in-app update service (a Robolectric shadow of
 * {@code AppUpdateManagerFactory}): no Play Store runs here, so the app gets app-update's own
 * served {@code FakeAppUpdateManager}, which reports no update available. Only a test's own call
 * on that manager ({@code setUpdateAvailable}) offers one.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
