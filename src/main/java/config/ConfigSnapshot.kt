/*
 * Keeps a shallow copy of the given config in a LinkedHashMap, preserving its iteration order;
 * DEFAULT is empty.
 */
package config

class ConfigSnapshot(config: Map<*, *>, val flags: Set<*>) {
    val entries: LinkedHashMap<Any?, Any?>

    init {
        entries = LinkedHashMap()
        entries.putAll(config)
    }

    companion object {
        @JvmField
        val DEFAULT = ConfigSnapshot(emptyMap<Any, Any>(), emptySet<Any>())
    }
}
