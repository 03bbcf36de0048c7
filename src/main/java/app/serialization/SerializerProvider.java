/*
 * Looks up the KSerializer for a given KClass, passed as stamp.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;

public interface SerializerProvider {
    KSerializer serializerFor(final KClass stamp);
}
