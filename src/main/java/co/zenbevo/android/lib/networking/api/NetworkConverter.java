/*
 * Base type for Retrofit converter wrappers: each holds a Converter.Factory and states its media
 * type through contentType.
 */
package co.zenbevo.android.lib.networking.api;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.NetworkConverterCompanion;

import java.util.List;

import retrofit2.Converter;

public abstract class NetworkConverter {
    public static final NetworkConverterCompanion Companion = new NetworkConverterCompanion();
    /**
     * The list of default converters is computed once, on first access, by
     * NetworkConverterDefaults.
     */
    public static final Lazy<List<NetworkConverter>> defaults = LazyKt.lazy(NetworkConverterDefaults.INSTANCE);
    public final Converter.Factory serializer;

    public NetworkConverter(Converter.Factory serializer) {
        this.serializer = serializer;
    }

    public abstract String contentType();
}
