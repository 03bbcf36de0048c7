// Stand-in for com.google.android.gms.wallet.OfferWalletObject (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 0. Own code, not the library's.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * Writes version code, id, redemption code and common wallet object as safe-parcel fields 1 to 4.
 * Unlike Play services, initializing this class fails with an IllegalStateException when
 * pelnevik.ParcelCreator is absent.
 */
public final class OfferWalletObject extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OfferWalletObject> CREATOR = StandInCreators.of(0);

    private final int versionCode_;
    private final String id_;
    private final String redemptionCode_;
    private final CommonWalletObject commonWalletObject_;

    public OfferWalletObject(int versionCode, String id, String redemptionCode, CommonWalletObject commonWalletObject) {
        this.versionCode_ = versionCode;
        this.id_ = id;
        this.redemptionCode_ = redemptionCode;
        this.commonWalletObject_ = commonWalletObject;
    }

    public int getVersionCode() {
        return versionCode_;
    }

    public String getId() {
        return id_;
    }

    public String getRedemptionCode() {
        return redemptionCode_;
    }

    public CommonWalletObject getCommonWalletObject() {
        return commonWalletObject_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode_);
        SafeParcelWriter.writeString(out, 2, id_, false);
        SafeParcelWriter.writeString(out, 3, redemptionCode_, false);
        SafeParcelWriter.writeParcelable(out, 4, commonWalletObject_, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
