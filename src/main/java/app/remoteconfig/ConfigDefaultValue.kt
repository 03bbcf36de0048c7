package app.remoteconfig

/** Keeps a config value within minimum..maximum; the value is read in the property's own unit. */
class ConfigDefaultValue<T : Number>(
    private val minimum: T,
    private val maximum: T
) : ConfigSource() {
    @Suppress("UNCHECKED_CAST")
    override fun clampValue(value: Number?): T =
        clamper.clamp(value as Comparable<Any>, maximum as Comparable<Any>, minimum as Comparable<Any>) as T
}
