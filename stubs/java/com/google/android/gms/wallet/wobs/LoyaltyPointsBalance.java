// Stand-in for com.google.android.gms.wallet.wobs.LoyaltyPointsBalance (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 12. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class LoyaltyPointsBalance extends AbstractSafeParcelable {
    /**
     * The library's CREATOR is a creator object of its own. This one comes by reflection from
     * StandInCreators.of(12) at class initialization, so it fails when pelnevik.ParcelCreator is
     * absent.
     */
    public static final Parcelable.Creator<LoyaltyPointsBalance> CREATOR = StandInCreators.of(12);

    private final int int_;
    private final String string_;
    private final double double_;
    private final String currencyCode_;
    private final long currencyMicros_;
    private final int type_;

    public LoyaltyPointsBalance(int intBalance, String stringBalance, double doubleBalance, String currencyCode, long currencyMicros, int type) {
        this.int_ = intBalance;
        this.string_ = stringBalance;
        this.double_ = doubleBalance;
        this.currencyCode_ = currencyCode;
        this.currencyMicros_ = currencyMicros;
        this.type_ = type;
    }

    public int getInt() {
        return int_;
    }

    public String getString() {
        return string_;
    }

    public double getDouble() {
        return double_;
    }

    public String getCurrencyCode() {
        return currencyCode_;
    }

    public long getCurrencyMicros() {
        return currencyMicros_;
    }

    public int getType() {
        return type_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, int_);
        SafeParcelWriter.writeString(out, 3, string_, false);
        SafeParcelWriter.writeDouble(out, 4, double_);
        SafeParcelWriter.writeString(out, 5, currencyCode_, false);
        SafeParcelWriter.writeLong(out, 6, currencyMicros_);
        SafeParcelWriter.writeInt(out, 7, type_);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
