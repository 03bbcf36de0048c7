// Stand-in for com.google.android.gms.wallet.InstrumentInfo from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The library's getInstrumentType, getInstrumentDetails and getCardClass are absent here, so the
 * values are reached only through these public fields.
 */
public final class InstrumentInfo implements Parcelable {
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final int field4;

    public InstrumentInfo(String field2, String field3, int field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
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
        SafeParcelWriter.writeInt(dest, 4, field4);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<InstrumentInfo> CREATOR = new Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel source) {
            String field2 = null;
            String field3 = null;
            int field4 = 0;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.readInt(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new InstrumentInfo(field2, field3, field4);
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
        }
    };
}
