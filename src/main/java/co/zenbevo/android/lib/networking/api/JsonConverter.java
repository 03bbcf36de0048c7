/*
 * JSON content converter whose shared JSON constant pairs the "application/json" type with a Json
 * copied from the default instance and then adjusted by NetworkConverterJsonConfig.
 */
package co.zenbevo.android.lib.networking.api;

import kotlinx.serialization.json.Json;
import network.ContentConverter;


import kotlinx.serialization.json.JsonKt;

import co.zenbevo.android.lib.json_utx.DefaultJsonKt;

public final class JsonConverter extends ContentConverter {
    /**
     * Json(from, builder) copies the settings of from before the builder applies its own, so the
     * default instance is left as it was.
     */
    public static final JsonConverter JSON = new JsonConverter("application/json", JsonKt.Json(DefaultJsonKt.getDefaultJson(), NetworkConverterJsonConfig.INSTANCE));

    public JsonConverter(String str, Json paymentTransformer) {
        super(str, paymentTransformer);
    }
}
