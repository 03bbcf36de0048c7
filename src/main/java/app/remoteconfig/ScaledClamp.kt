/*
 * Clamps numbers between fixed bounds and multiplies them by a fixed scale.
 */
package app.remoteconfig

class ScaledClamp<T : Number>(
    private val max: T,
    private val min: T,
    private val scale: T
) : ConfigSource() {
    /**
     * Value, max and min must share one runtime number type, since a boxed number's compareTo
     * accepts only its own type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clampValue(value: Number?): T =
        ConfigSource.clamper.clamp(value as Comparable<Any>, max as Comparable<Any>, min as Comparable<Any>) as T

    /**
     * Scale is first converted to the value's type, so scale 2.5 on Int 3 becomes 2 * 3 = 6.
     */
    override fun scaleValue(value: Number): Number {
        return when (value) {
            is Long -> scale.toLong() * value
            is Int -> scale.toInt() * value
            is Short -> scale.toShort() * value
            is Byte -> scale.toByte() * value
            is Double -> scale.toDouble() * value
            is Float -> scale.toFloat() * value
            else -> throw RuntimeException("invalid number type")
        }
    }
}
