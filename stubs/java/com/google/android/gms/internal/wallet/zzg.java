// Stand-in for Google Play services' internal wallet parcel zzg (play-services-wallet, which no
// registry serves): the byte payload that lorrirex.TypedParcelCreator reads. Own code.
package com.google.android.gms.internal.wallet;

public final class zzg {
    public final byte[] bytes;

    public zzg(byte[] bytes) {
        this.bytes = bytes;
    }
}
