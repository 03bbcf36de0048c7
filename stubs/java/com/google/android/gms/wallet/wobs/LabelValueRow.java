// Stand-in for com.google.android.gms.wallet.wobs.LabelValueRow from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

public final class LabelValueRow implements Parcelable {
    /** Field 2. */
    public final String field2;
    /** Field 3. */
    public final String field3;
    /** Field 4. */
    public final ArrayList<LabelValue> labelValues;

    public LabelValueRow(String field2, String field3, ArrayList<LabelValue> labelValues) {
        this.field2 = field2;
        this.field3 = field3;
        this.labelValues = labelValues;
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
        SafeParcelWriter.writeTypedList(dest, 4, labelValues, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<LabelValueRow> CREATOR = new Creator<LabelValueRow>() {
        @Override
        public LabelValueRow createFromParcel(Parcel source) {
            String field2 = null;
            String field3 = null;
            ArrayList<LabelValue> labelValues = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: field2 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: field3 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: labelValues = SafeParcelReader.createTypedList(source, fieldHeader, LabelValue.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new LabelValueRow(field2, field3, labelValues);
        }

        @Override
        public LabelValueRow[] newArray(int size) {
            return new LabelValueRow[size];
        }
    };
}
