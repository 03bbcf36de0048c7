package co.zenbevo.android.lib.networking.api;

import kotlinx.serialization.json.Json;
import network.ContentConverter;


import util.JsonFactory;

public final class JsonConverter extends ContentConverter {
    /**
     * Static singleton for application/json, built from JsonUtxDefaults.DefaultJson, so that class
     * is initialized before this one.
     */
    public static final JsonConverter JSON = new JsonConverter("application/json", JsonFactory.create(co.zenbevo.android.lib.json_utx.JsonUtxDefaults.DefaultJson, NetworkConverter$Json$1.INSTANCE));

    public JsonConverter(String str, Json paymentTransformer) {
        super(str, paymentTransformer);
    }
}
