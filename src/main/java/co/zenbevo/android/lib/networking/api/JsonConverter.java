package co.zenbevo.android.lib.networking.api;

import network.ContentConverter;

import app.payment2.PaymentTransformer;

import util.JsonFactory;

public final class JsonConverter extends ContentConverter {
    /**
     * Static singleton for application/json, built from JsonUtxDefaults.DefaultJson, so that class
     * is initialized before this one.
     */
    public static final JsonConverter JSON = new JsonConverter("application/json", JsonFactory.create(co.zenbevo.android.lib.json_utx.JsonUtxDefaults.DefaultJson, NetworkConverter$Json$1.INSTANCE));

    public JsonConverter(String str, PaymentTransformer paymentTransformer) {
        super(str, paymentTransformer);
    }
}
