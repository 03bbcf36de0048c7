package app.dialogs;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Play services' package is on the device (DispatchTask kind 2 gives up the updating
 * dialog when it is gone).
 */
public final class PackageChecks {
    private PackageChecks() {
    }

    public static boolean isPackageInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
