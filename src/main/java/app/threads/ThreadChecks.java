package app.threads;

import android.os.Looper;

/** Thread checks of the measurement code. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Whether the caller runs on the main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
