/*
 * Passes log calls to logcat through a minimum-priority filter: each method writes only when
 * minLevel is at or below its own Log priority, so the shared INFO instance lets all three
 * through.
 */
package app.work;

import android.util.Log;

/**
 * WorkManager's log, to logcat: messages below minLevel (a Log level) are dropped.
 */
public final class Renderer {
    private static final Renderer INSTANCE = new Renderer(Log.INFO);

    public final int minLevel;

    public Renderer(int minLevel) {
        this.minLevel = minLevel;
    }

    public static Renderer get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        // With minLevel set to WARN, info messages are dropped.
        if (minLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void warning(String tag, String message) {
        if (minLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
