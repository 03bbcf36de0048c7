package co.zenbevo.android.lib.networking.error;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import co.zenbevo.android.lib.networking.api.NetworkConverterJsonConfig;

import errors.NetworkErrorFactory;

public final class DefaultNetworkErrorFactory implements NetworkErrorFactory {
    /**
     * Each factory instance builds its own formatter from Json.Default instead of sharing
     * DefaultJson.
     */
    public final Json json = JsonKt.Json(Json.Default, NetworkConverterJsonConfig.INSTANCE);
}
