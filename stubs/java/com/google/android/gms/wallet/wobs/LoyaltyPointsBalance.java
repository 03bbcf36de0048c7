// Stand-in for com.google.android.gms.wallet.wobs.LoyaltyPointsBalance from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoyaltyPointsBalance implements Parcelable {
    /** Field 2. */
    public final int field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final double field4;
    /** Field 5. */
    public final String field5;
    /** Field 6. */
    public final long field6;
    /** Field 7. */
    public final int field7;

    public LoyaltyPointsBalance(int field2, String field3, double field4, String field5, long field6, int field7) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, field2);
        SafeParcelWriter.writeString(dest, 3, field3, false);
        SafeParcelWriter.writeDouble(dest, 4, field4);
        SafeParcelWriter.writeString(dest, 5, field5, false);
        SafeParcelWriter.writeLong(dest, 6, field6);
        SafeParcelWriter.writeInt(dest, 7, field7);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<LoyaltyPointsBalance> CREATOR = new Creator<LoyaltyPointsBalance>() {
        @Override
        public LoyaltyPointsBalance createFromParcel(Parcel source) {
            int field2 = 0;
            String field3 = null;
            double field4 = 0.0;
            String field5 = null;
            long field6 = 0L;
            int field7 = -1;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.readDouble(source, fieldHeader); break;
                    case 5: field5 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: field6 = SafeParcelReader.readLong(source, fieldHeader); break;
                    case 7: field7 = SafeParcelReader.readInt(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new LoyaltyPointsBalance(field2, field3, field4, field5, field6, field7);
        }

        @Override
        public LoyaltyPointsBalance[] newArray(int size) {
            return new LoyaltyPointsBalance[size];
        }
    };
}
