package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A growable buffer that builds a primitive array [A] (as kotlinx-serialization's PrimitiveArrayBuilder). */
abstract class PrimitiveArrayBuilder<A> {
    /** How many elements are held. */
    abstract val position: Int

    /** Makes room for at least [requiredCapacity] elements. */
    abstract fun ensureCapacity(requiredCapacity: Int = position + 1)

    /** The held elements as an array of their own size. */
    abstract fun build(): A
}

/**
 * The serializer of a primitive array [C] of elements [E], written as a list of its elements and read
 * through a [PrimitiveArrayBuilder] (as kotlinx-serialization's PrimitiveArraySerializer).
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class CollectionLikeSerializer<E, C, B : PrimitiveArrayBuilder<C>>(
    elementSerializer: KSerializer<E>
) : KSerializer<C> {

    override val descriptor: SerialDescriptor =
        SerialDescriptor("${elementSerializer.descriptor.serialName}Array", ListSerializer(elementSerializer).descriptor)

    abstract fun C.collectionSize(): Int

    abstract fun C.toBuilder(): B

    abstract fun empty(): C

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: B, checkIndex: Boolean)

    abstract fun writeContent(encoder: CompositeEncoder, content: C, size: Int)

    override fun serialize(encoder: Encoder, value: C) {
        val size = value.collectionSize()
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(composite, value, size)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): C {
        val builder = empty().toBuilder()
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            builder.ensureCapacity(size)
            for (index in 0 until size) readElement(composite, index, builder, false)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, index, builder, true)
            }
        }
        composite.endStructure(descriptor)
        return builder.build()
    }
}
