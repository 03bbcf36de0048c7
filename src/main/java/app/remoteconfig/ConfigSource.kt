package app.remoteconfig

/**
 * How a numeric config value is brought into its range: a value read from a source is first
 * scaled from the key's unit to the property's, then every value, defaults included, is clamped.
 */
abstract class ConfigSource {
    abstract fun clampValue(value: Number?): Number?

    open fun scaleValue(value: Number): Number = value

    companion object {
        @JvmField
        val clamper = Clamper()
    }
}
