package app.platform;

/**
 * The Android API level the app runs on, read once from android.os.Build.VERSION.SDK_INT;
 * null where that class can't be read (not on Android).
 */
public final class PlatformVersion {
    public static final Integer level = readLevel();

    private PlatformVersion() {
    }

    private static Integer readLevel() {
        try {
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return sdkInt instanceof Integer ? (Integer) sdkInt : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
