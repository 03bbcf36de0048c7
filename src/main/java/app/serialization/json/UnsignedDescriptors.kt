/*
 * Identifies the descriptors of the four unsigned integer serializers so that JSON code can
 * recognise those types.
 */
package app.serialization.json

import app.serialization.UByteSerializer
import app.serialization.UIntSerializer
import app.serialization.ULongSerializer
import app.serialization.UShortSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Descriptors of the unsigned integer serializers.
 */
val unsignedDescriptors = setOf(
    UByteSerializer.descriptor,
    UIntSerializer.descriptor,
    ULongSerializer.descriptor,
    UShortSerializer.descriptor
)

/**
 * Both checks must hold: the descriptor is inline and equals one of the listed four.
 */
fun isUnsigned(descriptor: SerialDescriptor) = descriptor.isInline && descriptor in unsignedDescriptors
