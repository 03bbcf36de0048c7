// Stand-in for com.google.android.gms.wallet.PaymentData from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class PaymentData implements Parcelable {
    /** Field 1. */
    public final String field1;
    /** Field 2. */
    public final CardInfo cardInfo;
    /** Field 3. */
    public final UserAddress shippingAddress;
    /** Field 4. */
    public final PaymentMethodToken paymentMethodToken;
    /** Field 5. */
    public final String json;
    /** Field 6. */
    public final Bundle field6;
    /** Field 7. */
    public final String field7;
    /** Field 8. */
    public final Bundle field8;

    public PaymentData(String field1, CardInfo cardInfo, UserAddress shippingAddress, PaymentMethodToken paymentMethodToken, String json, Bundle field6, String field7, Bundle field8) {
        this.field1 = field1;
        this.cardInfo = cardInfo;
        this.shippingAddress = shippingAddress;
        this.paymentMethodToken = paymentMethodToken;
        this.json = json;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }

    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    /** An answer held only as its JSON (field 5; guess: the field toJson gives). */
    private PaymentData(String json) {
        this(null, null, null, null, json, null, null, null);
    }

    /** The answer in [intent], or null when it holds none. */
    public static PaymentData getFromIntent(Intent intent) {
        // In this stub the extra is read as a plain string and only the json field is filled,
        // every other field staying null. The library instead stores the whole object, serialized
        // to bytes, under this key and restores every field. An intent filled by the library
        // therefore gives null here, since Android returns null when getStringExtra meets a
        // byte-array extra.
        String json = intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    void putIntoIntent(Intent intent) {
        // Only the json field is written, as a string extra. The library writes the full
        // serialized object, so getFromIntent in this stub gets nothing else back.
        intent.putExtra(EXTRA, json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, field1, false);
        SafeParcelWriter.writeParcelable(dest, 2, cardInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, shippingAddress, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, paymentMethodToken, flags, false);
        SafeParcelWriter.writeString(dest, 5, json, false);
        SafeParcelWriter.writeBundle(dest, 6, field6, false);
        SafeParcelWriter.writeString(dest, 7, field7, false);
        SafeParcelWriter.writeBundle(dest, 8, field8, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel source) {
            String field1 = null;
            CardInfo cardInfo = null;
            UserAddress shippingAddress = null;
            PaymentMethodToken paymentMethodToken = null;
            String json = null;
            Bundle field6 = null;
            String field7 = null;
            Bundle field8 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1: field1 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 2: cardInfo = SafeParcelReader.createParcelable(source, fieldHeader, CardInfo.CREATOR); break;
                    case 3: shippingAddress = SafeParcelReader.createParcelable(source, fieldHeader, UserAddress.CREATOR); break;
                    case 4: paymentMethodToken = SafeParcelReader.createParcelable(source, fieldHeader, PaymentMethodToken.CREATOR); break;
                    case 5: json = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: field6 = SafeParcelReader.createBundle(source, fieldHeader); break;
                    case 7: field7 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 8: field8 = SafeParcelReader.createBundle(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new PaymentData(field1, cardInfo, shippingAddress, paymentMethodToken, json, field6, field7, field8);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
