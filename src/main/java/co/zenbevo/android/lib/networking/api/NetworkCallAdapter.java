/*
 * Base type for wrappers around a Retrofit CallAdapter.Factory, with a class-wide list of default
 * factories that is built lazily.
 */
package co.zenbevo.android.lib.networking.api;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

import network.CallAdapterFactory;
import network.NetworkCallAdapterCompanion;

import retrofit2.CallAdapter;

public abstract class NetworkCallAdapter {
    public static final NetworkCallAdapterCompanion Companion = new NetworkCallAdapterCompanion();
    /**
     * Built by NetworkCallAdapterDefaults on the first read of value, then cached and shared by
     * every caller.
     */
    public static final Lazy<List<CallAdapterFactory>> defaults = LazyKt.lazy(NetworkCallAdapterDefaults.INSTANCE);
    public final CallAdapter.Factory converter;

    public NetworkCallAdapter(CallAdapter.Factory converterProvider) {
        this.converter = converterProvider;
    }
}
