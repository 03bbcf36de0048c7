// Stand-in for com.google.android.gms.wallet.wobs.LoyaltyPoints from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoyaltyPoints implements Parcelable {
    /** Field 2. */
    public final String label;
    /** Field 3. */
    public final LoyaltyPointsBalance balance;
    /** Field 5. */
    public final TimeInterval validTimeInterval;

    public LoyaltyPoints(String label, LoyaltyPointsBalance balance, TimeInterval validTimeInterval) {
        this.label = label;
        this.balance = balance;
        this.validTimeInterval = validTimeInterval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, label, false);
        SafeParcelWriter.writeParcelable(dest, 3, balance, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, validTimeInterval, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<LoyaltyPoints> CREATOR = new Creator<LoyaltyPoints>() {
        @Override
        public LoyaltyPoints createFromParcel(Parcel source) {
            String label = null;
            LoyaltyPointsBalance balance = null;
            TimeInterval validTimeInterval = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: label = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: balance = SafeParcelReader.createParcelable(source, fieldHeader, LoyaltyPointsBalance.CREATOR); break;
                    case 5: validTimeInterval = SafeParcelReader.createParcelable(source, fieldHeader, TimeInterval.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new LoyaltyPoints(label, balance, validTimeInterval);
        }

        @Override
        public LoyaltyPoints[] newArray(int size) {
            return new LoyaltyPoints[size];
        }
    };
}
