/*
 * A KSerializer that also exposes its child and type-parameter serializers.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {
    KSerializer<?>[] childSerializers();

    KSerializer<?>[] typeParametersSerializers();
}
