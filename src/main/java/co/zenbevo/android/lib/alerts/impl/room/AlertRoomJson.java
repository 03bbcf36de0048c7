/*
 * Holds one JSON instance, built once at class load from the default JSON setup and a further
 * configuration object.
 */
package co.zenbevo.android.lib.alerts.impl.room;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults;

public abstract class AlertRoomJson {
    public static final Json json = JsonKt.Json(
            JsonUtxDefaults.defaultJson,
            AlertRoomTypeConvertersJson1.INSTANCE
    );
}
