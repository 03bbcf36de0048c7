// Stand-in for com.google.android.gms.wallet.wobs.TimeInterval (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 15. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class TimeInterval extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeInterval> CREATOR = StandInCreators.of(15);

    private final long startTimestamp_;
    private final long endTimestamp_;

    public TimeInterval(long startTimestamp, long endTimestamp) {
        this.startTimestamp_ = startTimestamp;
        this.endTimestamp_ = endTimestamp;
    }

    public long getStartTimestamp() {
        return startTimestamp_;
    }

    public long getEndTimestamp() {
        return endTimestamp_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 2, startTimestamp_);
        SafeParcelWriter.writeLong(out, 3, endTimestamp_);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
