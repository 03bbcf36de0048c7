// Stand-in for com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 1. Own code, not the library's.
package com.google.android.gms.wallet;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PaymentCardRecognitionIntentResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PaymentCardRecognitionIntentResponse> CREATOR = StandInCreators.of(1);

    private final PendingIntent paymentCardRecognitionPendingIntent_;

    public PaymentCardRecognitionIntentResponse(PendingIntent paymentCardRecognitionPendingIntent) {
        this.paymentCardRecognitionPendingIntent_ = paymentCardRecognitionPendingIntent;
    }

    public PendingIntent getPaymentCardRecognitionPendingIntent() {
        return paymentCardRecognitionPendingIntent_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, paymentCardRecognitionPendingIntent_, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
