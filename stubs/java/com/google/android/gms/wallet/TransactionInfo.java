// Stand-in for com.google.android.gms.wallet.TransactionInfo from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unlike the library class, which is built through newBuilder() and read through getters such as
 * getTotalPriceStatus(), this stub has a public constructor and exposes its three fields directly.
 */
public final class TransactionInfo implements Parcelable {
    /** Field 1. */
    public final int totalPriceStatus;
    /** Field 2. */
    public final String totalPrice;
    /** Field 3. */
    public final String currencyCode;

    public TransactionInfo(int totalPriceStatus, String totalPrice, String currencyCode) {
        this.totalPriceStatus = totalPriceStatus;
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, totalPriceStatus);
        SafeParcelWriter.writeString(dest, 2, totalPrice, false);
        SafeParcelWriter.writeString(dest, 3, currencyCode, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel source) {
            int totalPriceStatus = 0;
            String totalPrice = null;
            String currencyCode = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1: totalPriceStatus = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 2: totalPrice = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: currencyCode = SafeParcelReader.createString(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new TransactionInfo(totalPriceStatus, totalPrice, currencyCode);
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };
}
