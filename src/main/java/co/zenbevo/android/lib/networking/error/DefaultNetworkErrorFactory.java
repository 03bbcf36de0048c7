package co.zenbevo.android.lib.networking.error;

import kotlinx.serialization.json.Json;

import util.JsonFactory;

import errors.NetworkErrorFactory;

public final class DefaultNetworkErrorFactory implements NetworkErrorFactory {
    /**
     * Each factory instance builds its own formatter from Json.Default instead of sharing
     * DefaultJson.
     */
    public final Json json = JsonFactory.create(Json.Default, DefaultNetworkErrorFactory$json$1.INSTANCE);
}
