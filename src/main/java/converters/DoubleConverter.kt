package converters

/** Turns a config value read as a Double (milliseconds) into the whole Long its property holds. */
object DoubleConverter {
    @JvmStatic
    fun convert(value: Double?): Long? = value?.toLong()
}
