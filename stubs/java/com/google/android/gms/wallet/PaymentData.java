// Stand-in for com.google.android.gms.wallet.PaymentData from Google Play services
// (play-services-wallet), which no registry serves: a Google Pay answer held as its JSON, carried
// in an intent extra. Own code, not the library's.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The answer in [intent], or null when it holds none. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA, json);
    }
}
