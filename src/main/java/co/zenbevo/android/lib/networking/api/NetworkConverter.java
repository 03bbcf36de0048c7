package co.zenbevo.android.lib.networking.api;

import common.LazyValue;

import network.NetworkConverterCompanion;

import serializer.Serializer;

public abstract class NetworkConverter {
    public static final NetworkConverterCompanion Companion = new NetworkConverterCompanion();
    /**
     * A single static defaults value is shared by every converter subclass.
     */
    public static final LazyValue defaults = kotlin.a_2.b(NetworkConverter$Companion$Defaults$2.INSTANCE);
    public final Serializer serializer;

    public NetworkConverter(Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * Each subclass reports the media type that its serializer handles.
     */
    public abstract String contentType();
}
