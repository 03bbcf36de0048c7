// Stand-in for com.google.android.gms.wallet.zza from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zza implements Parcelable {
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final String field4;
    /** Field 5. */
    public final String field5;
    /** Field 6. */
    public final String field6;
    /** Field 7. */
    public final String field7;
    /** Field 8. */
    public final String field8;
    /** Field 9. */
    public final String field9;
    /** Field 10. */
    public final String field10;
    /** Field 11. */
    public final boolean field11;
    /** Field 12. */
    public final String field12;

    public zza(String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, boolean field11, String field12) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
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
        SafeParcelWriter.writeString(dest, 4, field4, false);
        SafeParcelWriter.writeString(dest, 5, field5, false);
        SafeParcelWriter.writeString(dest, 6, field6, false);
        SafeParcelWriter.writeString(dest, 7, field7, false);
        SafeParcelWriter.writeString(dest, 8, field8, false);
        SafeParcelWriter.writeString(dest, 9, field9, false);
        SafeParcelWriter.writeString(dest, 10, field10, false);
        SafeParcelWriter.writeBoolean(dest, 11, field11);
        SafeParcelWriter.writeString(dest, 12, field12, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<zza> CREATOR = new Creator<zza>() {
        @Override
        public zza createFromParcel(Parcel source) {
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field6 = null;
            String field7 = null;
            String field8 = null;
            String field9 = null;
            String field10 = null;
            boolean field11 = false;
            String field12 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: field4 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 5: field5 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: field6 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 7: field7 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 8: field8 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 9: field9 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 10: field10 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 11: field11 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 12: field12 = SafeParcelReader.createString(source, fieldHeader); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new zza(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
        }

        @Override
        public zza[] newArray(int size) {
            return new zza[size];
        }
    };
}
