// Stand-in for com.google.android.gms.wallet.PaymentDataRequest from Google Play services
// (play-services-wallet), which no registry serves: a Google Pay request held as its JSON. Own
// code, not the library's.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
