// Stand-in for com.google.android.gms.wallet.wobs.CommonWalletObject from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;

public final class CommonWalletObject implements Parcelable {
    /** Field 2. */
    public final String id;
    /** Field 3. */
    public final String classId;
    /** Field 4. */
    public final String issuerName;
    /** Field 5. */
    public final String name;
    /** Field 6. */
    public final String field6;
    /** Field 7. */
    public final String field7;
    /** Field 8. */
    public final String field8;
    /** Field 9. */
    public final String field9;
    /** Field 10. */
    public final int field10;
    /** Field 11. */
    public final ArrayList<WalletObjectMessage> messages;
    /** Field 12. */
    public final TimeInterval validTimeInterval;
    /** Field 13. */
    public final ArrayList<LatLng> locations;
    /** Field 14. */
    public final String field14;
    /** Field 15. */
    public final String field15;
    /** Field 16. */
    public final ArrayList<LabelValueRow> labelValueRows;
    /** Field 17. */
    public final boolean field17;
    /** Field 18. */
    public final ArrayList<UriData> field18;
    /** Field 19. */
    public final ArrayList<TextModuleData> textModules;
    /** Field 20. */
    public final ArrayList<UriData> field20;

    public CommonWalletObject(String id, String classId, String issuerName, String name, String field6, String field7, String field8, String field9, int field10, ArrayList<WalletObjectMessage> messages, TimeInterval validTimeInterval, ArrayList<LatLng> locations, String field14, String field15, ArrayList<LabelValueRow> labelValueRows, boolean field17, ArrayList<UriData> field18, ArrayList<TextModuleData> textModules, ArrayList<UriData> field20) {
        this.id = id;
        this.classId = classId;
        this.issuerName = issuerName;
        this.name = name;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.messages = messages;
        this.validTimeInterval = validTimeInterval;
        this.locations = locations;
        this.field14 = field14;
        this.field15 = field15;
        this.labelValueRows = labelValueRows;
        this.field17 = field17;
        this.field18 = field18;
        this.textModules = textModules;
        this.field20 = field20;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeString(dest, 3, classId, false);
        SafeParcelWriter.writeString(dest, 4, issuerName, false);
        SafeParcelWriter.writeString(dest, 5, name, false);
        SafeParcelWriter.writeString(dest, 6, field6, false);
        SafeParcelWriter.writeString(dest, 7, field7, false);
        SafeParcelWriter.writeString(dest, 8, field8, false);
        SafeParcelWriter.writeString(dest, 9, field9, false);
        SafeParcelWriter.writeInt(dest, 10, field10);
        SafeParcelWriter.writeTypedList(dest, 11, messages, false);
        SafeParcelWriter.writeParcelable(dest, 12, validTimeInterval, flags, false);
        SafeParcelWriter.writeTypedList(dest, 13, locations, false);
        SafeParcelWriter.writeString(dest, 14, field14, false);
        SafeParcelWriter.writeString(dest, 15, field15, false);
        SafeParcelWriter.writeTypedList(dest, 16, labelValueRows, false);
        SafeParcelWriter.writeBoolean(dest, 17, field17);
        SafeParcelWriter.writeTypedList(dest, 18, field18, false);
        SafeParcelWriter.writeTypedList(dest, 19, textModules, false);
        SafeParcelWriter.writeTypedList(dest, 20, field20, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<CommonWalletObject> CREATOR = new Creator<CommonWalletObject>() {
        @Override
        public CommonWalletObject createFromParcel(Parcel source) {
            String id = null;
            String classId = null;
            String issuerName = null;
            String name = null;
            String field6 = null;
            String field7 = null;
            String field8 = null;
            String field9 = null;
            int field10 = 0;
            ArrayList<WalletObjectMessage> messages = null;
            TimeInterval validTimeInterval = null;
            ArrayList<LatLng> locations = null;
            String field14 = null;
            String field15 = null;
            ArrayList<LabelValueRow> labelValueRows = null;
            boolean field17 = false;
            ArrayList<UriData> field18 = null;
            ArrayList<TextModuleData> textModules = null;
            ArrayList<UriData> field20 = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2: id = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: classId = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: issuerName = SafeParcelReader.createString(source, fieldHeader); break;
                    case 5: name = SafeParcelReader.createString(source, fieldHeader); break;
                    case 6: field6 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 7: field7 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 8: field8 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 9: field9 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 10: field10 = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 11: messages = SafeParcelReader.createTypedList(source, fieldHeader, WalletObjectMessage.CREATOR); break;
                    case 12: validTimeInterval = SafeParcelReader.createParcelable(source, fieldHeader, TimeInterval.CREATOR); break;
                    case 13: locations = SafeParcelReader.createTypedList(source, fieldHeader, LatLng.CREATOR); break;
                    case 14: field14 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 15: field15 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 16: labelValueRows = SafeParcelReader.createTypedList(source, fieldHeader, LabelValueRow.CREATOR); break;
                    case 17: field17 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 18: field18 = SafeParcelReader.createTypedList(source, fieldHeader, UriData.CREATOR); break;
                    case 19: textModules = SafeParcelReader.createTypedList(source, fieldHeader, TextModuleData.CREATOR); break;
                    case 20: field20 = SafeParcelReader.createTypedList(source, fieldHeader, UriData.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new CommonWalletObject(id, classId, issuerName, name, field6, field7, field8, field9, field10, messages, validTimeInterval, locations, field14, field15, labelValueRows, field17, field18, textModules, field20);
        }

        @Override
        public CommonWalletObject[] newArray(int size) {
            return new CommonWalletObject[size];
        }
    };
}
