// Stand-in for com.google.android.gms.wallet.wobs.LoyaltyPoints (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 13. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class LoyaltyPoints extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LoyaltyPoints> CREATOR = StandInCreators.of(13);

    private final String label_;
    private final LoyaltyPointsBalance balance_;
    private final TimeInterval timeInterval_;

    public LoyaltyPoints(String label, LoyaltyPointsBalance balance, TimeInterval timeInterval) {
        this.label_ = label;
        this.balance_ = balance;
        this.timeInterval_ = timeInterval;
    }

    public String getLabel() {
        return label_;
    }

    public LoyaltyPointsBalance getBalance() {
        return balance_;
    }

    public TimeInterval getTimeInterval() {
        return timeInterval_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, label_, false);
        SafeParcelWriter.writeParcelable(out, 3, balance_, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, timeInterval_, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
