package app.lambdas;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes one value to a kotlinx.serialization Encoder. getDescriptor describes the form that
 * serialize produces.
 */
public interface Serializer {
    /**
     * The descriptor describing the serialized form of the values.
     */
    SerialDescriptor getDescriptor();

    /**
     * Serialize the given value with the given [encoder].
     *
     * @param encoder the encoder to encode the given value to
     * @param value   the value to serialize
     */
    void serialize(Encoder encoder, Object value);

}
