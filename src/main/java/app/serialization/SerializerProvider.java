package app.serialization;

import kotlinx.serialization.KSerializer;

import types.PaymentToken;

public interface SerializerProvider {
    /**
     * Looks up the serializer to use for the given PaymentToken.
     */
    KSerializer serializerFor(final PaymentToken stamp);
}
