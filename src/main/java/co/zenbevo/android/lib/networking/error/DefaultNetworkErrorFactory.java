package co.zenbevo.android.lib.networking.error;

import app.payment2.JsonFormat;
import app.payment2.PaymentTransformer;

import util.JsonFactory;

import errors.NetworkErrorFactory;

public final class DefaultNetworkErrorFactory implements NetworkErrorFactory {
    /**
     * Each factory instance builds its own formatter from JsonFormat.DEFAULT instead of sharing
     * DefaultJson.
     */
    public final PaymentTransformer json = JsonFactory.create(JsonFormat.DEFAULT, DefaultNetworkErrorFactory$json$1.INSTANCE);
}
