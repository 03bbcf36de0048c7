// Stand-in for com.google.android.gms.wallet.OfferWalletObject from Google Play services
// (play-services-wallet, which no registry serves): its safe-parcel fields by id, written and
// read back in the layout the app's parcel creators read (app.parcel.creators.MultiParcelCreator,
// pelnevik.ParcelCreator). Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

public final class OfferWalletObject implements Parcelable {
    /** Field 1. */
    public final int versionCode;
    /** Field 2. */
    public final String id;
    /** Field 3. */
    public final String classId;
    /** Field 4. */
    public final CommonWalletObject commonWalletObject;

    public OfferWalletObject(int versionCode, String id, String classId, CommonWalletObject commonWalletObject) {
        this.versionCode = versionCode;
        this.id = id;
        this.classId = classId;
        this.commonWalletObject = commonWalletObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeString(dest, 3, classId, false);
        SafeParcelWriter.writeParcelable(dest, 4, commonWalletObject, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Creator<OfferWalletObject> CREATOR = new Creator<OfferWalletObject>() {
        @Override
        public OfferWalletObject createFromParcel(Parcel source) {
            int versionCode = 0;
            String id = null;
            String classId = null;
            CommonWalletObject commonWalletObject = null;
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1: versionCode = SafeParcelReader.readInt(source, fieldHeader); break;
                    case 2: id = SafeParcelReader.createString(source, fieldHeader); break;
                    case 3: classId = SafeParcelReader.createString(source, fieldHeader); break;
                    case 4: commonWalletObject = SafeParcelReader.createParcelable(source, fieldHeader, CommonWalletObject.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(source, fieldHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new OfferWalletObject(versionCode, id, classId, commonWalletObject);
        }

        @Override
        public OfferWalletObject[] newArray(int size) {
            return new OfferWalletObject[size];
        }
    };
}
