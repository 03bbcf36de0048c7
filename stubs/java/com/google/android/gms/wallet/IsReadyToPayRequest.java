// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest from Google Play services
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
 * The library's newBuilder and toJson are absent from this stub, so the JSON that fromJson sets
 * can be read back only from field8.
 */
public final class IsReadyToPayRequest implements Parcelable {
    /** Field 2. */
    public final ArrayList<Integer> allowedCardNetworks;
    /** Field 4. */
    public final String field4;
    /** Field 5. */
    public final String field5;
    /** Field 6. */
    public final ArrayList<Integer> allowedPaymentMethods;
    /** Field 7. */
    public final boolean field7;
    /** Field 8. */
    public final String field8;

    public IsReadyToPayRequest(ArrayList<Integer> allowedCardNetworks, String field4, String field5, ArrayList<Integer> allowedPaymentMethods, boolean field7, String field8) {
        this.allowedCardNetworks = allowedCardNetworks;
        this.field4 = field4;
        this.field5 = field5;
        this.allowedPaymentMethods = allowedPaymentMethods;
        this.field7 = field7;
        this.field8 = field8;
    }

    /** A request given as the Google Pay API's JSON, kept as the request's JSON field (guess: field 8). */
    public static IsReadyToPayRequest fromJson(String isReadyToPayRequestJson) {
        // A null string is stored as given here, whereas the library's fromJson rejects a null
        // JSON string with an exception.
        return new IsReadyToPayRequest(new ArrayList<Integer>(), null, null, new ArrayList<Integer>(), false, isReadyToPayRequestJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIntegerList(dest, 2, allowedCardNetworks, false);
        SafeParcelWriter.writeString(dest, 4, field4, false);
        SafeParcelWriter.writeString(dest, 5, field5, false);
        SafeParcelWriter.writeIntegerList(dest, 6, allowedPaymentMethods, false);
        SafeParcelWriter.writeBoolean(dest, 7, field7);
        SafeParcelWriter.writeString(dest, 8, field8, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<IsReadyToPayRequest> CREATOR = new Creator<IsReadyToPayRequest>() {
        @Override
        public IsReadyToPayRequest createFromParcel(Parcel source) {
            ArrayList<Integer> allowedCardNetworks = null;
            String field4 = null;
            String field5 = null;
            ArrayList<Integer> allowedPaymentMethods = null;
            boolean field7 = false;
            String field8 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: allowedCardNetworks = SafeParcelReader.createIntegerList(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 5: field5 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: allowedPaymentMethods = SafeParcelReader.createIntegerList(source, fieldHeader); break;
                    case 7: field7 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 8: field8 = SafeParcelReader.createString(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new IsReadyToPayRequest(allowedCardNetworks, field4, field5, allowedPaymentMethods, field7, field8);
        }

        @Override
        public IsReadyToPayRequest[] newArray(int size) {
            return new IsReadyToPayRequest[size];
        }
    };
}
