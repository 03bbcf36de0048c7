/*
 * Holds the default Json instance, fetched once from DefaultJsonKt when this class is initialized.
 */
package co.zenbevo.android.lib.json_utx;

import kotlinx.serialization.json.Json;

public abstract class JsonUtxDefaults {
    public static final Json defaultJson = DefaultJsonKt.getDefaultJson();
}
