// Stand-in for com.google.android.instantapps.InstantApps from Google Play Instant
// (com.google.android.instantapps:instantapps), which no registry serves: Stripe's payment
// controller (payments-core) asks whether the app runs as an instant app. The app runs installed,
// never as an instant app. Own code, not the library's.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    /** Whether the app runs as an instant app: never (it is installed). */
    public static boolean isInstantApp(Context context) {
        return false;
    }
}
