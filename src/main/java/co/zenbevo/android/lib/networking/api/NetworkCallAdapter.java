package co.zenbevo.android.lib.networking.api;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.NetworkCallAdapterCompanion;

import serializer.SerializerFactory;

import provider.ConverterProvider;

public abstract class NetworkCallAdapter {
    public static final NetworkCallAdapterCompanion Companion = new NetworkCallAdapterCompanion();
    /**
     * One static instance is shared by every adapter subclass.
     */
    public static final Lazy defaults = LazyKt.lazy(NetworkCallAdapterDefaults.INSTANCE);
    public final SerializerFactory converter;

    public NetworkCallAdapter(ConverterProvider converterProvider) {
        // The field is typed SerializerFactory, so any ConverterProvider passed here must be
        // assignable to that type.
        this.converter = converterProvider;
    }
}
