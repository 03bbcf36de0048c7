package co.zenbevo.android.lib.json_utx;

import app.payment2.JsonFormat;
import app.payment2.PaymentTransformer;

import util.JsonFactory;

public abstract class JsonUtxDefaults {
    /**
     * Shared static instance; JsonConverter.JSON is built from it, so changes here reach that
     * converter.
     */
    public static final PaymentTransformer DefaultJson = JsonFactory.create(JsonFormat.DEFAULT, DefaultJsonKt$DefaultJson$1.INSTANCE);
}
