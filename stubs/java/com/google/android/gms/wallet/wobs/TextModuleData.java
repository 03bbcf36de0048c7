// Stand-in for com.google.android.gms.wallet.wobs.TextModuleData (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 14. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class TextModuleData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextModuleData> CREATOR = StandInCreators.of(14);

    private final String header_;
    private final String body_;

    public TextModuleData(String header, String body) {
        this.header_ = header;
        this.body_ = body;
    }

    public String getHeader() {
        return header_;
    }

    public String getBody() {
        return body_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, header_, false);
        SafeParcelWriter.writeString(out, 3, body_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
