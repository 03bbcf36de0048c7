package co.zenbevo.android.lib.json_utx;

import kotlinx.serialization.json.Json;

import util.JsonFactory;

public abstract class JsonUtxDefaults {
    /**
     * Shared static instance; JsonConverter.JSON is built from it, so changes here reach that
     * converter.
     */
    public static final Json DefaultJson = JsonFactory.create(Json.Default, DefaultJsonKt$DefaultJson$1.INSTANCE);
}
