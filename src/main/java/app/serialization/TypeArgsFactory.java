/*
 * Creates an object from a KClass stamp and an ArrayList hash.
 */
package app.serialization;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface TypeArgsFactory {
    Object create(final KClass stamp, final ArrayList hash);
}
