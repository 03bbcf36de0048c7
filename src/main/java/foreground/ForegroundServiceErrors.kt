package foreground

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

/** Reads the errors Android gives when a service may not start in the foreground. */
object ForegroundServiceErrors {
    /**
     * True for the Android 12+ refusal to start a foreground service while the app is in the
     * background (ForegroundServiceStartNotAllowedException); false for anything else.
     */
    fun isBackgroundStartRestricted(error: Throwable): Boolean =
        Build.VERSION.SDK_INT >= 31 && error is ForegroundServiceStartNotAllowedException
}
