// Stand-in for com.google.android.gms.wallet.CardInfo from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * The library's CardInfo has getters such as getCardNetwork, getCardDetails and getBillingAddress,
 * which this stub lacks; its values are read only through public final fields named by safe-parcel
 * id.
 */
public final class CardInfo implements Parcelable {
    /** Field 1. */
    public final String field1;
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final int field4;
    /** Field 5. */
    public final UserAddress billingAddress;

    public CardInfo(String field1, String field2, String field3, int field4, UserAddress billingAddress) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.billingAddress = billingAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, field1, false);
        SafeParcelWriter.writeString(dest, 2, field2, false);
        SafeParcelWriter.writeString(dest, 3, field3, false);
        SafeParcelWriter.writeInt(dest, 4, field4);
        SafeParcelWriter.writeParcelable(dest, 5, billingAddress, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            String field1 = null;
            String field2 = null;
            String field3 = null;
            int field4 = 0;
            UserAddress billingAddress = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1: field1 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 5: billingAddress = SafeParcelReader.createParcelable(source, fieldHeader, UserAddress.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new CardInfo(field1, field2, field3, field4, billingAddress);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
