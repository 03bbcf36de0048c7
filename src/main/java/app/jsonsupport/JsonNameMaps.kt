@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jsonsupport

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

/** The steps of kotlinx-serialization's JSON names map (a descriptor's names to element indices) as DispatchingLambda kind 13 builds it. */
object JsonNameMaps {
    /** The naming strategy the format applies to [descriptor]'s property names (none for enums, or when the format has none). */
    @JvmStatic
    fun checkDescriptor(json: Json, descriptor: SerialDescriptor): JsonNamingStrategy? = descriptor.namingStrategy(json)

    /** Maps [name] to element [index]; a name already taken by another element throws. */
    @JvmStatic
    fun putName(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw JsonException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity " +
                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
