// Stand-in for Google Play services' internal wallet parcel zzi (play-services-wallet, which no
// registry serves): the byte payload that lorrirex.TypedParcelCreator reads. Own code.
package com.google.android.gms.internal.wallet;

public final class zzi {
    public final byte[] bytes;

    public zzi(byte[] bytes) {
        this.bytes = bytes;
    }
}
