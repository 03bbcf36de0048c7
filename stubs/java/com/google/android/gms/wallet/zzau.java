// Stand-in for com.google.android.gms.wallet.zzau from Google Play services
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
 * Writes fields 2 and 3 inside one safe-parcel header, and CREATOR reads them back by id in any
 * order, skips any other id and leaves an absent field null.
 */
public final class zzau implements Parcelable {
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final Bundle field3;

    public zzau(String field2, Bundle field3) {
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, field2, false);
        SafeParcelWriter.writeBundle(dest, 3, field3, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<zzau> CREATOR = new Creator<zzau>() {
        @Override
        public zzau createFromParcel(Parcel source) {
            String field2 = null;
            Bundle field3 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createBundle(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new zzau(field2, field3);
        }

        @Override
        public zzau[] newArray(int size) {
            return new zzau[size];
        }
    };
}
