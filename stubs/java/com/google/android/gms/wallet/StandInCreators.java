// Part of the play-services-wallet stand-in (no registry serves it): the wallet parcels' creators.
// In the app these creators are merged into pelnevik.ParcelCreator (one kind per parcel), so each
// stand-in's CREATOR is that class for its kind, found by name because stubs compile before the
// app's classes come into the build. Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcelable;

public final class StandInCreators {
    private StandInCreators() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Parcelable.Creator<T> of(int kind) {
        try {
            return (Parcelable.Creator<T>) Class.forName("pelnevik.ParcelCreator").getConstructor(int.class).newInstance(kind);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("pelnevik.ParcelCreator is not in this build", e);
        }
    }
}
