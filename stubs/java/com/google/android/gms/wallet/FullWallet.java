// Stand-in for com.google.android.gms.wallet.FullWallet from Google Play services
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
 * None of the library's FullWallet getters, such as getGoogleTransactionId, getInstrumentInfos and
 * getPaymentMethodToken, exist in this stub; callers read its public fields, which are named by
 * safe-parcel id.
 */
public final class FullWallet implements Parcelable {
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final zzaj field4;
    /** Field 5. */
    public final String field5;
    /** Field 6. */
    public final zza field6;
    /** Field 7. */
    public final zza field7;
    /** Field 8. */
    public final String[] field8;
    /** Field 9. */
    public final UserAddress field9;
    /** Field 10. */
    public final UserAddress field10;
    /** Field 11. */
    public final InstrumentInfo[] instrumentInfos;
    /** Field 12. */
    public final PaymentMethodToken paymentMethodToken;

    public FullWallet(String field2, String field3, zzaj field4, String field5, zza field6, zza field7, String[] field8, UserAddress field9, UserAddress field10, InstrumentInfo[] instrumentInfos, PaymentMethodToken paymentMethodToken) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.instrumentInfos = instrumentInfos;
        this.paymentMethodToken = paymentMethodToken;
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
        SafeParcelWriter.writeParcelable(dest, 4, field4, flags, false);
        SafeParcelWriter.writeString(dest, 5, field5, false);
        SafeParcelWriter.writeParcelable(dest, 6, field6, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, field7, flags, false);
        SafeParcelWriter.writeStringArray(dest, 8, field8, false);
        SafeParcelWriter.writeParcelable(dest, 9, field9, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, field10, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, instrumentInfos, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, paymentMethodToken, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<FullWallet> CREATOR = new Creator<FullWallet>() {
        @Override
        public FullWallet createFromParcel(Parcel source) {
            String field2 = null;
            String field3 = null;
            zzaj field4 = null;
            String field5 = null;
            zza field6 = null;
            zza field7 = null;
            String[] field8 = null;
            UserAddress field9 = null;
            UserAddress field10 = null;
            InstrumentInfo[] instrumentInfos = null;
            PaymentMethodToken paymentMethodToken = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.createParcelable(source, fieldHeader, zzaj.CREATOR); break;
                    case 5: field5 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: field6 = SafeParcelReader.createParcelable(source, fieldHeader, zza.CREATOR); break;
                    case 7: field7 = SafeParcelReader.createParcelable(source, fieldHeader, zza.CREATOR); break;
                    case 8: field8 = SafeParcelReader.createStringArray(source, fieldHeader); break;
                    case 9: field9 = SafeParcelReader.createParcelable(source, fieldHeader, UserAddress.CREATOR); break;
                    case 10: field10 = SafeParcelReader.createParcelable(source, fieldHeader, UserAddress.CREATOR); break;
                    case 11: instrumentInfos = SafeParcelReader.createTypedArray(source, fieldHeader, InstrumentInfo.CREATOR); break;
                    case 12: paymentMethodToken = SafeParcelReader.createParcelable(source, fieldHeader, PaymentMethodToken.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new FullWallet(field2, field3, field4, field5, field6, field7, field8, field9, field10, instrumentInfos, paymentMethodToken);
        }

        @Override
        public FullWallet[] newArray(int size) {
            return new FullWallet[size];
        }
    };
}
