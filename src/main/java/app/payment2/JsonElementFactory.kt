/*
 * Wraps kotlinx.serialization.json's primitive readers and JsonPrimitive builders as plain
 * functions of one object.
 */
package app.payment2

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** kotlinx.serialization.json's JsonElement builders and readers (JsonElementKt), called as one object. */
object JsonElementFactory {
    /**
     * Throws when the element is an object or array; gives null when the primitive's content is
     * not a boolean, such as "1".
     */
    fun booleanOrNull(element: JsonElement): Boolean? = element.jsonPrimitive.booleanOrNull

    /**
     * Gives null for content that is not a whole number within Long's range, such as "1.5".
     */
    fun longOrNull(element: JsonElement): Long? = element.jsonPrimitive.longOrNull

    /**
     * A null value gives JsonNull; the two builders below do the same.
     */
    fun fromNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)

    fun fromString(value: String?): JsonPrimitive = JsonPrimitive(value)

    fun fromBoolean(value: Boolean?): JsonPrimitive = JsonPrimitive(value)
}
