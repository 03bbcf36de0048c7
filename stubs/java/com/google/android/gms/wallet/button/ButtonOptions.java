// Stand-in for com.google.android.gms.wallet.button.ButtonOptions (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 2. Own code, not the library's.
package com.google.android.gms.wallet.button;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class ButtonOptions extends AbstractSafeParcelable {
    /**
     * The library's CREATOR is a creator object of its own. This one is made by reflection through
     * StandInCreators.of(2) when the class is first initialized, so without pelnevik.ParcelCreator
     * that fails with an ExceptionInInitializerError.
     */
    public static final Parcelable.Creator<ButtonOptions> CREATOR = StandInCreators.of(2);

    private final int buttonTheme_;
    private final int buttonType_;
    private final int cornerRadius_;
    private final boolean cornerRadiusSet_;
    private final String allowedPaymentMethods_;

    public ButtonOptions(int buttonTheme, int buttonType, int cornerRadius, boolean cornerRadiusSet, String allowedPaymentMethods) {
        this.buttonTheme_ = buttonTheme;
        this.buttonType_ = buttonType;
        this.cornerRadius_ = cornerRadius;
        this.cornerRadiusSet_ = cornerRadiusSet;
        this.allowedPaymentMethods_ = allowedPaymentMethods;
    }

    public int getButtonTheme() {
        return buttonTheme_;
    }

    public int getButtonType() {
        return buttonType_;
    }

    public int getCornerRadius() {
        return cornerRadius_;
    }

    public String getAllowedPaymentMethods() {
        return allowedPaymentMethods_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, buttonTheme_);
        SafeParcelWriter.writeInt(out, 2, buttonType_);
        SafeParcelWriter.writeInt(out, 3, cornerRadius_);
        SafeParcelWriter.writeString(out, 4, allowedPaymentMethods_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
