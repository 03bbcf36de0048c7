// Stand-in for com.google.android.gms.wallet.PaymentMethodToken from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the tokenization type and token as safe-parcel fields 2 and 3 and reads them back,
 * defaulting to 0 and null. The values are public fields, unlike Play services' getToken and
 * getPaymentMethodTokenizationType.
 */
public final class PaymentMethodToken implements Parcelable {
    /** Field 2. */
    public final int paymentMethodTokenizationType;
    /** Field 3. */
    public final String token;

    public PaymentMethodToken(int paymentMethodTokenizationType, String token) {
        this.paymentMethodTokenizationType = paymentMethodTokenizationType;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, paymentMethodTokenizationType);
        SafeParcelWriter.writeString(dest, 3, token, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<PaymentMethodToken> CREATOR = new Creator<PaymentMethodToken>() {
        @Override
        public PaymentMethodToken createFromParcel(Parcel source) {
            int paymentMethodTokenizationType = 0;
            String token = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: paymentMethodTokenizationType = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 3: token = SafeParcelReader.createString(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new PaymentMethodToken(paymentMethodTokenizationType, token);
        }

        @Override
        public PaymentMethodToken[] newArray(int size) {
            return new PaymentMethodToken[size];
        }
    };
}
