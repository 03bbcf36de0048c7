// Stand-in for com.google.android.gms.identity.intents.model.UserAddress from Google Play services
// (play-services-identity), which no registry serves: the postal address of a Google Pay
// payment, with only the members the app's parcel creators use. Own code, not the library's.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the address to a parcel as a flat sequence in this order: the twelve strings from name to
 * phoneNumber, isPostBox as an int (1 or 0), then companyName and emailAddress. The CREATOR reads
 * them back in the same order, so a change to one side must be made to the other.
 */
public final class UserAddress implements Parcelable {
    public String name;
    public String address1;
    public String address2;
    public String address3;
    public String address4;
    public String address5;
    public String administrativeArea;
    public String locality;
    public String countryCode;
    public String postalCode;
    public String sortingCode;
    public String phoneNumber;
    public boolean isPostBox;
    public String companyName;
    public String emailAddress;

    public UserAddress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (String value : new String[] {name, address1, address2, address3, address4, address5, administrativeArea,
                locality, countryCode, postalCode, sortingCode, phoneNumber}) {
            dest.writeString(value);
        }
        dest.writeInt(isPostBox ? 1 : 0);
        dest.writeString(companyName);
        dest.writeString(emailAddress);
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel source) {
            UserAddress address = new UserAddress();
            address.name = source.readString();
            address.address1 = source.readString();
            address.address2 = source.readString();
            address.address3 = source.readString();
            address.address4 = source.readString();
            address.address5 = source.readString();
            address.administrativeArea = source.readString();
            address.locality = source.readString();
            address.countryCode = source.readString();
            address.postalCode = source.readString();
            address.sortingCode = source.readString();
            address.phoneNumber = source.readString();
            address.isPostBox = source.readInt() != 0;
            address.companyName = source.readString();
            address.emailAddress = source.readString();
            return address;
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
