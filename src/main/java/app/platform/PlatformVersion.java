package app.platform;

import android.os.Build;

/**
 * The Android API level the code runs on (Build.VERSION.SDK_INT), or null where none is known (a
 * level of zero or below), as RandomCore reads it to pick its platform random.
 */
public final class PlatformVersion {
    public static final Integer level = Build.VERSION.SDK_INT > 0 ? Integer.valueOf(Build.VERSION.SDK_INT) : null;

    private PlatformVersion() {
    }
}
