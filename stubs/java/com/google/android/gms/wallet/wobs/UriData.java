// Stand-in for com.google.android.gms.wallet.wobs.UriData from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UriData implements Parcelable {
    /** Field 2. */
    public final String uri;
    /** Field 3. */
    public final String label;

    public UriData(String uri, String label) {
        this.uri = uri;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, uri, false);
        SafeParcelWriter.writeString(dest, 3, label, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<UriData> CREATOR = new Creator<UriData>() {
        @Override
        public UriData createFromParcel(Parcel source) {
            String uri = null;
            String label = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: uri = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: label = SafeParcelReader.createString(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new UriData(uri, label);
        }

        @Override
        public UriData[] newArray(int size) {
            return new UriData[size];
        }
    };
}
