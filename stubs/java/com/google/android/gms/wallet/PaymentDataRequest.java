// Stand-in for com.google.android.gms.wallet.PaymentDataRequest from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

public final class PaymentDataRequest implements Parcelable {
    /** Field 1. */
    public final boolean field1;
    /** Field 2. */
    public final boolean field2;
    /** Field 3. */
    public final CardRequirements cardRequirements;
    /** Field 4. */
    public final boolean field4;
    /** Field 5. */
    public final ShippingAddressRequirements shippingAddressRequirements;
    /** Field 6. */
    public final ArrayList<Integer> allowedPaymentMethods;
    /** Field 7. */
    public final PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;
    /** Field 8. */
    public final TransactionInfo transactionInfo;
    /** Field 9. */
    public final boolean field9;
    /** Field 10. */
    public final String json;
    /** Field 11. */
    public final Bundle field11;
    /** Field 12. */
    public final byte[] field12;

    public PaymentDataRequest(boolean field1, boolean field2, CardRequirements cardRequirements, boolean field4, ShippingAddressRequirements shippingAddressRequirements, ArrayList<Integer> allowedPaymentMethods, PaymentMethodTokenizationParameters paymentMethodTokenizationParameters, TransactionInfo transactionInfo, boolean field9, String json, Bundle field11, byte[] field12) {
        this.field1 = field1;
        this.field2 = field2;
        this.cardRequirements = cardRequirements;
        this.field4 = field4;
        this.shippingAddressRequirements = shippingAddressRequirements;
        this.allowedPaymentMethods = allowedPaymentMethods;
        this.paymentMethodTokenizationParameters = paymentMethodTokenizationParameters;
        this.transactionInfo = transactionInfo;
        this.field9 = field9;
        this.json = json;
        this.field11 = field11;
        this.field12 = field12;
    }

    /** A request held only as its JSON (field 10; guess: the field toJson gives); field 9 keeps its default, true. */
    public static PaymentDataRequest fromJson(String json) {
        // This stub stores a null json as it is, while the library checks the argument and throws
        // on null.
        return new PaymentDataRequest(false, false, null, false, null, null, null, null, true, json, null, null);
    }

    public String toJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, field1);
        SafeParcelWriter.writeBoolean(dest, 2, field2);
        SafeParcelWriter.writeParcelable(dest, 3, cardRequirements, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, field4);
        SafeParcelWriter.writeParcelable(dest, 5, shippingAddressRequirements, flags, false);
        SafeParcelWriter.writeIntegerList(dest, 6, allowedPaymentMethods, false);
        SafeParcelWriter.writeParcelable(dest, 7, paymentMethodTokenizationParameters, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, transactionInfo, flags, false);
        SafeParcelWriter.writeBoolean(dest, 9, field9);
        SafeParcelWriter.writeString(dest, 10, json, false);
        SafeParcelWriter.writeBundle(dest, 11, field11, false);
        SafeParcelWriter.writeByteArray(dest, 12, field12, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<PaymentDataRequest> CREATOR = new Creator<PaymentDataRequest>() {
        @Override
        public PaymentDataRequest createFromParcel(Parcel source) {
            boolean field1 = false;
            boolean field2 = false;
            CardRequirements cardRequirements = null;
            boolean field4 = false;
            ShippingAddressRequirements shippingAddressRequirements = null;
            ArrayList<Integer> allowedPaymentMethods = null;
            PaymentMethodTokenizationParameters paymentMethodTokenizationParameters = null;
            TransactionInfo transactionInfo = null;
            boolean field9 = true;
            String json = null;
            Bundle field11 = null;
            byte[] field12 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1: field1 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 2: field2 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 3: cardRequirements = SafeParcelReader.createParcelable(source, fieldHeader, CardRequirements.CREATOR); break;
                    case 4: field4 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 5: shippingAddressRequirements = SafeParcelReader.createParcelable(source, fieldHeader, ShippingAddressRequirements.CREATOR); break;
                    case 6: allowedPaymentMethods = SafeParcelReader.createIntegerList(source, fieldHeader); break;
                    case 7: paymentMethodTokenizationParameters = SafeParcelReader.createParcelable(source, fieldHeader, PaymentMethodTokenizationParameters.CREATOR); break;
                    case 8: transactionInfo = SafeParcelReader.createParcelable(source, fieldHeader, TransactionInfo.CREATOR); break;
                    case 9: field9 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 10: json = SafeParcelReader.createString(source, fieldHeader); break;
                    case 11: field11 = SafeParcelReader.createBundle(source, fieldHeader); break;
                    case 12: field12 = SafeParcelReader.createByteArray(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new PaymentDataRequest(field1, field2, cardRequirements, field4, shippingAddressRequirements, allowedPaymentMethods, paymentMethodTokenizationParameters, transactionInfo, field9, json, field11, field12);
        }

        @Override
        public PaymentDataRequest[] newArray(int size) {
            return new PaymentDataRequest[size];
        }
    };
}
