/*
 * Exposes kotlinx's nullable-string JsonPrimitive constructor to Java callers as a static method.
 */
package jsonbuild

import kotlinx.serialization.json.JsonPrimitive

/** JSON primitive values. */
object JsonValues {
    @JvmStatic
    fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)
}
