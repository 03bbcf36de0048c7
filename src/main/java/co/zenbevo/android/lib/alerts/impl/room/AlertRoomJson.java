package co.zenbevo.android.lib.alerts.impl.room;

import kotlinx.serialization.json.Json;

import app.util3.JsonFactory;

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults;

public abstract class AlertRoomJson {
    /**
     * A single shared instance, created at class load from the default JSON settings and the alert
     * converter settings.
     */
    public static final Json json = JsonFactory.create(
            JsonUtxDefaults.defaultJson,
            AlertRoomTypeConverters$json$1.t
    );
}
