/*
 * Supplies a fallback value for one configuration entry chosen by index, used as a one-argument
 * function. Most indexes require a String argument and return a fixed value. Index 5 is the
 * exception: it takes a ConfigValue and parses a name-to-Float map from its text. Index 6 returns
 * the same map that index 5 falls back to.
 */
package app.config4

import java.util.Locale
import remoteconfig.ConfigValue
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFilter

/**
 * Default values for configuration entries; [index] selects the entry.
 */
class MapAndLocaleDefaultsFunction(
    @JvmField val owner: RemoteConfigSettings,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> { p1 as String; "" }
            1 -> { p1 as String; Locale.getDefault() }
            2 -> { p1 as String; "50" }
            3 -> { p1 as String; "" }
            4 -> { p1 as String; true }
            // Parses "name:value" pairs separated by spaces or commas
            5 -> (p1 as ConfigValue).stringValue()?.split(' ', ',')?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.let { pieces ->
                runCatching {
                    // Any bad pair, such as one with no colon or a non-numeric value, throws
                    // inside runCatching, and the whole map is dropped for the default. A repeated
                    // name keeps its last value, and text after a second colon is ignored.
                    // Example: "Ticketer:4, Bus:2.5" gives {Ticketer=4.0, Bus=2.5}.
                    pieces.associate {
                        val parts = it.split(':')
                        parts[0] to parts[1].toFloat()
                    }
                }.getOrNull()
            } ?: mapOf("Ticketer" to 4f)
            6 -> { p1 as String; mapOf("Ticketer" to 4f) }
            7 -> { p1 as String; 4 }
            8 -> { p1 as String; true }
            9 -> { p1 as String; 1170 }
            10 -> { p1 as String; false }
            11 -> { p1 as String; 3.0f }
            12 -> { p1 as String; false }
            13 -> { p1 as String; 120L }
            14 -> { p1 as String; 86400000L }
            15 -> { p1 as String; true }
            16 -> { p1 as String; JourneyModeFilter.defaults }
            17 -> { p1 as String; 4 }
            18 -> { p1 as String; false }
            19 -> { p1 as String; 30 }
            20 -> { p1 as String; false }
            21 -> { p1 as String; 300L }
            22 -> { p1 as String; false }
            23 -> { p1 as String; true }
            24 -> { p1 as String; 120L }
            25 -> { p1 as String; 120L }
            26 -> { p1 as String; false }
            27 -> { p1 as String; true }
            28 -> { p1 as String; 3 }
            else -> { p1 as String; 24L }
        }
    }
}
