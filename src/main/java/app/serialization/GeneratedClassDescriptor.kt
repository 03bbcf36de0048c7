/*
 * Describes an enum-kind serial structure in which each element gets a lazily built object
 * descriptor named after the structure and the element. Equality ignores the concrete class: any
 * SerialDescriptor of ENUM kind with the same serial name and the same cached element names counts
 * as equal. hashCode uses the same name and element names, so equal descriptors hash alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.cachedSerialNames

@OptIn(InternalSerializationApi::class)
internal class GeneratedClassDescriptor(
    serialName: String,
    elementsCount: Int
) : PluginGeneratedSerialDescriptor(serialName, null, elementsCount) {
    override val kind = SerialKind.ENUM

    /**
     * Built on first access, so it uses the element names present at that time; for serial name
     * Color and element Red, the child is named Color.Red.
     */
    private val childDescriptors by lazy {
        Array(elementsCount) { buildSerialDescriptor(serialName + "." + getElementName(it), StructureKind.OBJECT) }
    }
    override fun getElementDescriptor(index: Int) = childDescriptors[index]

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other !is SerialDescriptor -> false
        // Kind is compared by identity, which works because SerialKind.ENUM is a single object.
        other.kind !== SerialKind.ENUM -> false
        serialName != other.serialName -> false
        cachedSerialNames() != other.cachedSerialNames() -> false
        else -> true
    }

    override fun hashCode(): Int {
        val elementsHash = elementNames.map { it?.hashCode() ?: 0 }.fold(1) { sum, v -> 31 * sum + v }
        return serialName.hashCode() * 31 + elementsHash
    }

    override fun toString(): String {
        return elementNames.joinToString(", ", "$serialName(", ")")
    }
}
