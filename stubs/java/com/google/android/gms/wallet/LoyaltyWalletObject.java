// Stand-in for com.google.android.gms.wallet.LoyaltyWalletObject from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;
import java.util.ArrayList;

/**
 * The library's getters, such as getId and getLoyaltyPoints, are absent from this stub; each value
 * is exposed only as a public final field named by its safe-parcel id.
 */
public final class LoyaltyWalletObject implements Parcelable {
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
    public final String field11;
    /** Field 12. */
    public final int field12;
    /** Field 13. */
    public final ArrayList<WalletObjectMessage> messages;
    /** Field 14. */
    public final TimeInterval validTimeInterval;
    /** Field 15. */
    public final ArrayList<LatLng> locations;
    /** Field 16. */
    public final String field16;
    /** Field 17. */
    public final String field17;
    /** Field 18. */
    public final ArrayList<LabelValueRow> labelValueRows;
    /** Field 19. */
    public final boolean field19;
    /** Field 20. */
    public final ArrayList<UriData> field20;
    /** Field 21. */
    public final ArrayList<TextModuleData> textModules;
    /** Field 22. */
    public final ArrayList<UriData> field22;
    /** Field 23. */
    public final LoyaltyPoints loyaltyPoints;

    public LoyaltyWalletObject(String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, String field11, int field12, ArrayList<WalletObjectMessage> messages, TimeInterval validTimeInterval, ArrayList<LatLng> locations, String field16, String field17, ArrayList<LabelValueRow> labelValueRows, boolean field19, ArrayList<UriData> field20, ArrayList<TextModuleData> textModules, ArrayList<UriData> field22, LoyaltyPoints loyaltyPoints) {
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
        this.messages = messages;
        this.validTimeInterval = validTimeInterval;
        this.locations = locations;
        this.field16 = field16;
        this.field17 = field17;
        this.labelValueRows = labelValueRows;
        this.field19 = field19;
        this.field20 = field20;
        this.textModules = textModules;
        this.field22 = field22;
        this.loyaltyPoints = loyaltyPoints;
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
        SafeParcelWriter.writeString(dest, 11, field11, false);
        SafeParcelWriter.writeInt(dest, 12, field12);
        SafeParcelWriter.writeTypedList(dest, 13, messages, false);
        SafeParcelWriter.writeParcelable(dest, 14, validTimeInterval, flags, false);
        SafeParcelWriter.writeTypedList(dest, 15, locations, false);
        SafeParcelWriter.writeString(dest, 16, field16, false);
        SafeParcelWriter.writeString(dest, 17, field17, false);
        SafeParcelWriter.writeTypedList(dest, 18, labelValueRows, false);
        SafeParcelWriter.writeBoolean(dest, 19, field19);
        SafeParcelWriter.writeTypedList(dest, 20, field20, false);
        SafeParcelWriter.writeTypedList(dest, 21, textModules, false);
        SafeParcelWriter.writeTypedList(dest, 22, field22, false);
        SafeParcelWriter.writeParcelable(dest, 23, loyaltyPoints, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<LoyaltyWalletObject> CREATOR = new Creator<LoyaltyWalletObject>() {
        @Override
        public LoyaltyWalletObject createFromParcel(Parcel source) {
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field6 = null;
            String field7 = null;
            String field8 = null;
            String field9 = null;
            String field10 = null;
            String field11 = null;
            int field12 = 0;
            ArrayList<WalletObjectMessage> messages = null;
            TimeInterval validTimeInterval = null;
            ArrayList<LatLng> locations = null;
            String field16 = null;
            String field17 = null;
            ArrayList<LabelValueRow> labelValueRows = null;
            boolean field19 = false;
            ArrayList<UriData> field20 = null;
            ArrayList<TextModuleData> textModules = null;
            ArrayList<UriData> field22 = null;
            LoyaltyPoints loyaltyPoints = null;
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
                    case 11: field11 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 12: field12 = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 13: messages = SafeParcelReader.createTypedList(source, fieldHeader, WalletObjectMessage.CREATOR); break;
                    case 14: validTimeInterval = SafeParcelReader.createParcelable(source, fieldHeader, TimeInterval.CREATOR); break;
                    case 15: locations = SafeParcelReader.createTypedList(source, fieldHeader, LatLng.CREATOR); break;
                    case 16: field16 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 17: field17 = SafeParcelReader.createString(source, fieldHeader); break;
                    case 18: labelValueRows = SafeParcelReader.createTypedList(source, fieldHeader, LabelValueRow.CREATOR); break;
                    case 19: field19 = SafeParcelReader.readBoolean(source, fieldHeader); break;
                    case 20: field20 = SafeParcelReader.createTypedList(source, fieldHeader, UriData.CREATOR); break;
                    case 21: textModules = SafeParcelReader.createTypedList(source, fieldHeader, TextModuleData.CREATOR); break;
                    case 22: field22 = SafeParcelReader.createTypedList(source, fieldHeader, UriData.CREATOR); break;
                    case 23: loyaltyPoints = SafeParcelReader.createParcelable(source, fieldHeader, LoyaltyPoints.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new LoyaltyWalletObject(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, messages, validTimeInterval, locations, field16, field17, labelValueRows, field19, field20, textModules, field22, loyaltyPoints);
        }

        @Override
        public LoyaltyWalletObject[] newArray(int size) {
            return new LoyaltyWalletObject[size];
        }
    };
}
