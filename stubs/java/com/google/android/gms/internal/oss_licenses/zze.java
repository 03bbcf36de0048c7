// Stand-in for the open-source-licences parcel zze (play-services-oss-licenses, which no registry
// serves): one licence entry, its name (t, the text licenses.LicenseListAdapter shows) and where its
// text lies in the licences resource. It reads itself from a parcel (app.parcel2.ParcelCreator
// kind 28) and writes the same fields back; the licences list (OssLicensesMenuActivity) makes one a
// library of the bundled metadata. Own code.
package com.google.android.gms.internal.oss_licenses;

import android.os.Parcel;
import android.os.Parcelable;

public final class zze implements Parcelable {
    public final String t;
    public final long offset;
    public final int length;
    public final String path;

    public zze(String t, long offset, int length, String path) {
        this.t = t;
        this.offset = offset;
        this.length = length;
        this.path = path;
    }

    public zze(Parcel parcel) {
        this.t = parcel.readString();
        this.offset = parcel.readLong();
        this.length = parcel.readInt();
        this.path = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(t);
        parcel.writeLong(offset);
        parcel.writeInt(length);
        parcel.writeString(path);
    }

    @Override
    public String toString() {
        return t;
    }
}
