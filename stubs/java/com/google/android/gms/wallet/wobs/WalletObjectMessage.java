// Stand-in for com.google.android.gms.wallet.wobs.WalletObjectMessage (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 17. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class WalletObjectMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletObjectMessage> CREATOR = StandInCreators.of(17);

    private final String header_;
    private final String body_;
    private final TimeInterval displayInterval_;
    private final UriData actionUri_;
    private final UriData imageUri_;

    /**
     * The library builds this class through newBuilder(), but this stub has no builder, so every
     * value comes in through this constructor.
     */
    public WalletObjectMessage(String header, String body, TimeInterval displayInterval, UriData actionUri, UriData imageUri) {
        this.header_ = header;
        this.body_ = body;
        this.displayInterval_ = displayInterval;
        this.actionUri_ = actionUri;
        this.imageUri_ = imageUri;
    }

    public String getHeader() {
        return header_;
    }

    public String getBody() {
        return body_;
    }

    public TimeInterval getDisplayInterval() {
        return displayInterval_;
    }

    public UriData getActionUri() {
        return actionUri_;
    }

    public UriData getImageUri() {
        return imageUri_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, header_, false);
        SafeParcelWriter.writeString(out, 3, body_, false);
        SafeParcelWriter.writeParcelable(out, 4, displayInterval_, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, actionUri_, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, imageUri_, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
