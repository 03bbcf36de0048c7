// Stand-in for com.google.android.gms.wallet.CardRequirements from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * The library's CardRequirements has a newBuilder builder and getters such as
 * getAllowedCardNetworks and allowPrepaidCards, none of which this stub has; it offers only a
 * public constructor and public fields.
 */
public final class CardRequirements implements Parcelable {
    /** Field 1. */
    public final ArrayList<Integer> allowedCardNetworks;
    /** Field 2. */
    public final boolean field2;
    /** Field 3. */
    public final boolean field3;
    /** Field 4. */
    public final int field4;

    public CardRequirements(ArrayList<Integer> allowedCardNetworks, boolean field2, boolean field3, int field4) {
        this.allowedCardNetworks = allowedCardNetworks;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIntegerList(dest, 1, allowedCardNetworks, false);
        SafeParcelWriter.writeBoolean(dest, 2, field2);
        SafeParcelWriter.writeBoolean(dest, 3, field3);
        SafeParcelWriter.writeInt(dest, 4, field4);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<CardRequirements> CREATOR = new Creator<CardRequirements>() {
        @Override
        public CardRequirements createFromParcel(Parcel source) {
            ArrayList<Integer> allowedCardNetworks = null;
            boolean field2 = true;
            boolean field3 = false;
            int field4 = 0;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1: allowedCardNetworks = SafeParcelReader.createIntegerList(source, fieldHeader); break;
                    case 2: field2 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.readInt(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new CardRequirements(allowedCardNetworks, field2, field3, field4);
        }

        @Override
        public CardRequirements[] newArray(int size) {
            return new CardRequirements[size];
        }
    };
}
