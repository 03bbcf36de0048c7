// Stand-in for com.google.android.gms.wallet.wobs.LabelValue (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 10. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class LabelValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelValue> CREATOR = StandInCreators.of(10);

    private final String label_;
    private final String value_;

    public LabelValue(String label, String value) {
        this.label_ = label;
        this.value_ = value;
    }

    public String getLabel() {
        return label_;
    }

    public String getValue() {
        return value_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, label_, false);
        SafeParcelWriter.writeString(out, 3, value_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
