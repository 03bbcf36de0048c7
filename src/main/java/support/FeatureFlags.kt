/*
 * Loads every flag on the first query, after which isEnabled reads the map under its lock; a value
 * other than "true" (any case), or an unknown flag, reads false.
 */
package support

/** Feature flags read once from the system properties ("debug.nornerio.<flag>"). */
object FeatureFlags {
    private val flags = HashMap<String, Boolean>()

    @Volatile
    private var loaded = false

    @JvmStatic
    fun load() {
        // Unlocked check: two first callers can both load.
        if (loaded) return
        synchronized(flags) {
            System.getProperties().stringPropertyNames()
                .filter { it.startsWith("debug.nornerio.") }
                .forEach { flags[it.removePrefix("debug.nornerio.")] = System.getProperty(it).toBoolean() }
            loaded = true
        }
    }

    @JvmStatic
    fun isEnabled(name: String): Boolean {
        load()
        return synchronized(flags) { flags[name] ?: false }
    }
}
