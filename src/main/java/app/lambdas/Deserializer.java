package app.lambdas;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads one value back from a kotlinx.serialization Decoder, the counterpart of Serializer.
 */
public interface Deserializer {
    SerialDescriptor getDescriptor();
    /**
     * Decode an instance using the specified [decoder].
     *
     * @param decoder the decoder.
     * @return the decoded instance.
     */
    Object deserialize(Decoder decoder);
}
