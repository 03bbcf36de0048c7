/*
 * Holds decoded ULongs in a buffer that grows on demand; build trims the copy to position
 * elements.
 */
package app.serialization

/** The growable buffer [ULongArraySerializer] reads into. */
@OptIn(ExperimentalUnsignedTypes::class)
internal class ULongArrayBuilder : PrimitiveArrayBuilder<ULongArray>() {
    var buffer: ULongArray = ULongArray(0)
    override var position: Int = 0

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Doubles, or jumps straight to the need: size 4, need 5 gives 8.
            buffer = buffer.copyOf(maxOf(requiredCapacity, buffer.size * 2))
        }
    }

    override fun build(): ULongArray = buffer.copyOf(position)
}
