/*
 * Exposes kotlinx's built-in String serializer as a static field for Java callers.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx's String serializer. */
object StringValueSerializer {
    @JvmField
    val INSTANCE: KSerializer<String> = String.serializer()
}
