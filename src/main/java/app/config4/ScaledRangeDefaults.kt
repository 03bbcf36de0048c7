/*
 * Supplies a fallback value for one configuration entry chosen by index, used as a one-argument
 * function; every entry ignores its argument after checking that it is a String.
 */
package app.config4

/**
 * Default values for configuration entries; [index] selects the entry.
 */
class ScaledRangeDefaults(
    @JvmField val owner: RemoteConfigSettings,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The cast runs before the index is checked, so a non-String argument throws for every
        // index, including unknown ones.
        p1 as String
        return when (index) {
            0 -> 240L
            1 -> 240L
            2 -> 30000L
            3 -> false
            4 -> 1L
            5 -> 1440L
            6 -> 14L
            // This entry is a Double, unlike the Long and Int entries around it.
            7 -> 0.3
            8 -> 6L
            9 -> 604800L
            10 -> false
            11 -> false
            12 -> 2
            13 -> true
            14 -> false
            15 -> ""
            16 -> true
            17 -> emptySet<String>()
            18 -> "ExampleTransit"
            19 -> false
            20 -> true
            21 -> true
            22 -> false
            23 -> false
            24 -> false
            25 -> ""
            26 -> 50
            27 -> 50
            28 -> "48"
            else -> "73"
        }
    }
}
