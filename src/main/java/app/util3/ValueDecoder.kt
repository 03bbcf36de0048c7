/*
 * Base kotlinx.serialization decoder that acts as its own CompositeDecoder. beginStructure and
 * decodeInline return this, and every element call forwards to the matching plain decode call,
 * ignoring the descriptor and index. Subclasses must supply byte, short, int and long decoding
 * plus decodeElementIndex. Booleans, chars, floats, doubles, strings and enums throw through
 * unsupportedUntyped unless a subclass overrides them. The companion holds standalone numeric
 * helpers.
 */
package app.util3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlin.math.sqrt

@ExperimentalSerializationApi
abstract class ValueDecoder : Decoder, CompositeDecoder {
	/**
	 * Always reports a value as present, so nullable values are never decoded as null here.
	 */
	override fun decodeNotNullMark(): Boolean = true

	override fun decodeBoolean(): Boolean = unsupportedUntyped()

	abstract override fun decodeByte(): Byte

	abstract override fun decodeShort(): Short

	override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

	override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

	override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

	override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

	override fun decodeChar(): Char = unsupportedUntyped()

	override fun decodeDouble(): Double = unsupportedUntyped()

	override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

	override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = unsupportedUntyped()

	override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

	override fun decodeFloat(): Float = unsupportedUntyped()

	/**
	 * Nested structures read from this same decoder with no per-structure state, which is why
	 * endStructure has nothing to undo.
	 */
	override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

	override fun decodeString(): String = unsupportedUntyped()

	override fun endStructure(descriptor: SerialDescriptor) = Unit

	override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

	override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

	override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

	/**
	 * Looks up the element's descriptor, but decodeInline ignores it and returns this.
	 */
	override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder = decodeInline(descriptor.getElementDescriptor(index))

	/**
	 * previousValue is ignored, so each element is decoded fresh rather than merged.
	 */
	override fun <T> decodeSerializableElement(
		descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?,
	): T = decodeSerializableValue(deserializer)

	override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

	@ExperimentalSerializationApi
	override fun <T : Any> decodeNullableSerializableElement(
		descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?,
	): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
		decodeSerializableValue(deserializer)
	} else {
		null
	}

	abstract override fun decodeInt(): Int

	abstract override fun decodeLong(): Long

	/**
	 * Open, so a subclass can replace the failure for untyped reads.
	 */
	open fun unsupportedUntyped(): Nothing = throw SerializationException("${this::class} can't retrieve untyped values")

	/**
	 * Passes this decoder to the deserializer, which then calls back into the decode methods
	 * above.
	 */
	override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(this)

	companion object {
		@JvmStatic
		fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
			val deltaX = (x1 - x2).toDouble()
			val deltaY = (y1 - y2).toDouble()
			return sqrt(deltaX * deltaX + deltaY * deltaY).toFloat()
		}

		@JvmStatic
		fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
			// Integer version of distance. For example, (1,1) to (4,5) gives 5.
			val deltaX = (x1 - x2).toDouble()
			val deltaY = (y1 - y2).toDouble()
			return sqrt(deltaX * deltaX + deltaY * deltaY).toFloat()
		}

		@JvmStatic
		fun IntArray.sum(): Int {
			var result = 0
			for (element in this) {
				result += element
			}
			return result
		}

		@JvmStatic
		fun roundHalfAway(value: Float): Int {
			// toInt truncates toward zero, so adding ±0.5 first rounds halves away from zero. 2.5
			// becomes 3.0 and then 3, -2.5 becomes -3, and 2.4 becomes 2.9 and then 2.
			val diff = if (value < 0) -0.5f else 0.5f
			return (value + diff).toInt()
		}
	}
}
