// Stand-in for com.google.android.gms.wallet.wobs.UriData (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 16. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class UriData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriData> CREATOR = StandInCreators.of(16);

    private final String uri_;
    private final String description_;

    public UriData(String uri, String description) {
        this.uri_ = uri;
        this.description_ = description;
    }

    public String getUri() {
        return uri_;
    }

    public String getDescription() {
        return description_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, uri_, false);
        SafeParcelWriter.writeString(out, 3, description_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
