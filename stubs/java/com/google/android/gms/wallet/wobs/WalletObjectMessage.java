// Stand-in for com.google.android.gms.wallet.wobs.WalletObjectMessage from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WalletObjectMessage implements Parcelable {
    /** Field 2. */
    public final String header;
    /** Field 3. */
    public final String body;
    /** Field 4. */
    public final TimeInterval interval;
    /** Field 5. */
    public final UriData field5;
    /** Field 6. */
    public final UriData field6;

    public WalletObjectMessage(String header, String body, TimeInterval interval, UriData field5, UriData field6) {
        this.header = header;
        this.body = body;
        this.interval = interval;
        this.field5 = field5;
        this.field6 = field6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, header, false);
        SafeParcelWriter.writeString(dest, 3, body, false);
        SafeParcelWriter.writeParcelable(dest, 4, interval, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, field5, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, field6, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<WalletObjectMessage> CREATOR = new Creator<WalletObjectMessage>() {
        @Override
        public WalletObjectMessage createFromParcel(Parcel source) {
            String header = null;
            String body = null;
            TimeInterval interval = null;
            UriData field5 = null;
            UriData field6 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: header = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: body = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: interval = SafeParcelReader.createParcelable(source, fieldHeader, TimeInterval.CREATOR); break;
                    case 5: field5 = SafeParcelReader.createParcelable(source, fieldHeader, UriData.CREATOR); break;
                    case 6: field6 = SafeParcelReader.createParcelable(source, fieldHeader, UriData.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new WalletObjectMessage(header, body, interval, field5, field6);
        }

        @Override
        public WalletObjectMessage[] newArray(int size) {
            return new WalletObjectMessage[size];
        }
    };
}
