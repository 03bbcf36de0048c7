/*
 * Serializes a ULongArray as a sequence of signed longs, with each element encoded or decoded as
 * an inline element, so toLong and toULong carry the bits across unchanged.
 */
package app.serialization

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object ULongArraySerializer :
    CollectionLikeSerializer<ULong, ULongArray, ULongArrayBuilder>(ULongSerializer) {

    override fun ULongArray.collectionSize(): Int = size

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ULongArrayBuilder,
        checkIndex: Boolean,
    ) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeLong()
        builder.ensureCapacity()
        // Capacity is ensured before writing at position, and position is then advanced by one.
        builder.buffer[builder.position++] = value.toULong()
    }

    override fun ULongArray.toBuilder(): ULongArrayBuilder {
        // The builder starts from the existing content with room for at least 10 elements
        val builder = ULongArrayBuilder()
        builder.buffer = this
        builder.position = size
        // For example, a 3-element array yields a builder at position 3 whose buffer holds at
        // least 10 slots.
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): ULongArray = ULongArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size) {
            // Elements from index size onward are not written.
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
        }
    }

}
