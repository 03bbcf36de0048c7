// Stand-in for com.google.android.gms.wallet.MaskedWallet from Google Play services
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
 * Carries eleven values under ids 2 to 12, with no id 1: three strings, a string array, four
 * single nested objects, and typed arrays of LoyaltyWalletObject, OfferWalletObject and
 * InstrumentInfo, with each element parsed by that class's CREATOR. CREATOR reads tags in any
 * order, skips unknown ids and leaves absent fields null. Fields are public here, while the
 * library class keeps them private behind getters such as getGoogleTransactionId.
 */
public final class MaskedWallet implements Parcelable {
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final String[] field4;
    /** Field 5. */
    public final String field5;
    /** Field 6. */
    public final zza field6;
    /** Field 7. */
    public final zza field7;
    /** Field 8. */
    public final LoyaltyWalletObject[] loyaltyWalletObjects;
    /** Field 9. */
    public final OfferWalletObject[] offerWalletObjects;
    /** Field 10. */
    public final UserAddress field10;
    /** Field 11. */
    public final UserAddress field11;
    /** Field 12. */
    public final InstrumentInfo[] instrumentInfos;

    public MaskedWallet(String field2, String field3, String[] field4, String field5, zza field6, zza field7, LoyaltyWalletObject[] loyaltyWalletObjects, OfferWalletObject[] offerWalletObjects, UserAddress field10, UserAddress field11, InstrumentInfo[] instrumentInfos) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.loyaltyWalletObjects = loyaltyWalletObjects;
        this.offerWalletObjects = offerWalletObjects;
        this.field10 = field10;
        this.field11 = field11;
        this.instrumentInfos = instrumentInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, field2, false);
        SafeParcelWriter.writeString(dest, 3, field3, false);
        SafeParcelWriter.writeStringArray(dest, 4, field4, false);
        SafeParcelWriter.writeString(dest, 5, field5, false);
        SafeParcelWriter.writeParcelable(dest, 6, field6, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, field7, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 8, loyaltyWalletObjects, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 9, offerWalletObjects, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, field10, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, field11, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 12, instrumentInfos, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<MaskedWallet> CREATOR = new Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel source) {
            String field2 = null;
            String field3 = null;
            String[] field4 = null;
            String field5 = null;
            zza field6 = null;
            zza field7 = null;
            LoyaltyWalletObject[] loyaltyWalletObjects = null;
            OfferWalletObject[] offerWalletObjects = null;
            UserAddress field10 = null;
            UserAddress field11 = null;
            InstrumentInfo[] instrumentInfos = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.createStringArray(source, fieldHeader); break;
                    case 5: field5 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: field6 = SafeParcelReader.createParcelable(source, fieldHeader, zza.CREATOR); break;
                    case 7: field7 = SafeParcelReader.createParcelable(source, fieldHeader, zza.CREATOR); break;
                    case 8: loyaltyWalletObjects = SafeParcelReader.createTypedArray(source, fieldHeader, LoyaltyWalletObject.CREATOR); break;
                    case 9: offerWalletObjects = SafeParcelReader.createTypedArray(source, fieldHeader, OfferWalletObject.CREATOR); break;
                    case 10: field10 = SafeParcelReader.createParcelable(source, fieldHeader, UserAddress.CREATOR); break;
                    case 11: field11 = SafeParcelReader.createParcelable(source, fieldHeader, UserAddress.CREATOR); break;
                    case 12: instrumentInfos = SafeParcelReader.createTypedArray(source, fieldHeader, InstrumentInfo.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new MaskedWallet(field2, field3, field4, field5, field6, field7, loyaltyWalletObjects, offerWalletObjects, field10, field11, instrumentInfos);
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };
}
