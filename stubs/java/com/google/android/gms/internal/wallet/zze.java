// Stand-in for Google Play services' internal wallet parcel zze (play-services-wallet, which no
// registry serves): the byte payload that lorrirex.TypedParcelCreator reads. Own code.
package com.google.android.gms.internal.wallet;

public final class zze {
    public final byte[] bytes;

    public zze(byte[] bytes) {
        this.bytes = bytes;
    }
}
