// Stand-in for Google Play services' internal wallet parcel zzk (play-services-wallet, which no
// registry serves): the pending intent that lorrirex.TypedParcelCreator reads. Own code.
package com.google.android.gms.internal.wallet;

import android.app.PendingIntent;

public final class zzk {
    public final PendingIntent intent;

    public zzk(PendingIntent intent) {
        this.intent = intent;
    }
}
