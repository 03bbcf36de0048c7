// Stand-in for com.google.android.gms.wallet.PaymentsClient from Google Play services
// (play-services-wallet), which no registry serves. There is no Google Pay sheet on this machine:
// as a billing stand-in it answers unpaid, so loadPaymentData ends as cancelled by the user. Own
// code, not the library's.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /** There is no Google Pay on this machine, so the device is never ready to pay with it. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forCanceled();
    }
}
