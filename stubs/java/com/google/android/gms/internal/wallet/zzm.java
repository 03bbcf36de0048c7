// Stand-in for Google Play services' internal wallet parcel zzm (play-services-wallet, which no
// registry serves): the fields that lorrirex.TypedParcelCreator sets. Own code.
package com.google.android.gms.internal.wallet;

import android.widget.RemoteViews;

public final class zzm {
    public String[] t;
    public int[] X;
    public RemoteViews Y;
    public byte[] Z;
}
