// Stand-in for com.google.android.gms.wallet.PaymentMethodTokenizationParameters from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unlike the library class, which is built through newBuilder() and read through
 * getPaymentMethodTokenizationType() and getParameters(), this stub has a public constructor and
 * exposes its two fields directly, with no getters or builder.
 */
public final class PaymentMethodTokenizationParameters implements Parcelable {
    /** Field 2. */
    public final int paymentMethodTokenizationType;
    /** Field 3. */
    public final Bundle parameters;

    public PaymentMethodTokenizationParameters(int paymentMethodTokenizationType, Bundle parameters) {
        this.paymentMethodTokenizationType = paymentMethodTokenizationType;
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, paymentMethodTokenizationType);
        SafeParcelWriter.writeBundle(dest, 3, parameters, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<PaymentMethodTokenizationParameters> CREATOR = new Creator<PaymentMethodTokenizationParameters>() {
        @Override
        public PaymentMethodTokenizationParameters createFromParcel(Parcel source) {
            int paymentMethodTokenizationType = 0;
            Bundle parameters = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: paymentMethodTokenizationType = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 3: parameters = SafeParcelReader.createBundle(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new PaymentMethodTokenizationParameters(paymentMethodTokenizationType, parameters);
        }

        @Override
        public PaymentMethodTokenizationParameters[] newArray(int size) {
            return new PaymentMethodTokenizationParameters[size];
        }
    };
}
