// Stand-in for com.google.android.gms.wallet.PaymentsClient from Google Play services
// (play-services-wallet), which no registry serves. There is no Google Pay sheet on this machine:
// loadPaymentData answers at once with a test card whose token is "stand-in-token". Own code, not
// the library's.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forResult(PaymentData.fromJson("{\"apiVersion\":2,\"apiVersionMinor\":0,"
                + "\"paymentMethodData\":{\"type\":\"CARD\",\"description\":\"Test card\","
                + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"stand-in-token\"}}}"));
    }
}
