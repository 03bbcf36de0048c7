package co.zenbevo.android.lib.networking.api;

import common.LazyValue;

import network.NetworkCallAdapterCompanion;

import serializer.SerializerFactory;

import provider.ConverterProvider;

public abstract class NetworkCallAdapter {
    public static final NetworkCallAdapterCompanion Companion = new NetworkCallAdapterCompanion();
    /**
     * One static instance is shared by every adapter subclass.
     */
    public static final LazyValue defaults = kotlin.a_2.b(NetworkCallAdapter$Companion$Defaults$2.INSTANCE);
    public final SerializerFactory converter;

    public NetworkCallAdapter(ConverterProvider converterProvider) {
        // The field is typed SerializerFactory, so any ConverterProvider passed here must be
        // assignable to that type.
        this.converter = converterProvider;
    }
}
