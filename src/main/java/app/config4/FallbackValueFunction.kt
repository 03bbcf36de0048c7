/*
 * Supplies a fallback value for one configuration entry, picked by the fixed index given at
 * construction; each instance is used as a one-argument function. Every index except 2 checks that
 * its argument is a String, then ignores it and returns a constant. The constant's type (Long,
 * Int, Boolean, String or Set) varies by index. Index 2 instead reads a ConfigValue and maps its
 * text to an Int.
 */
package app.config4

import remoteconfig.ConfigValue
import travel.ticketless.app.extensions.TripEventProcessors

/**
 * Default values for configuration entries; [index] selects the entry.
 */
class FallbackValueFunction(
    @JvmField val owner: RemoteConfigSettings,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    /**
     * An argument of the wrong type throws ClassCastException rather than falling back. Any index
     * outside 0 to 29 gets the else value 1440L.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> { p1 as String; 30000L }
            1 -> { p1 as String; 300000L }
            // Maps the stored mode to its ordinal; a missing or unknown value counts as 1
            2 -> when ((p1 as ConfigValue).stringValue()) {
                "nearby" -> 1
                "show" -> 2
                "saved" -> 0
                else -> 1
            }
            3 -> { p1 as String; 1440L }
            4 -> { p1 as String; 300000L }
            5 -> { p1 as String; 300L }
            6 -> { p1 as String; true }
            7 -> { p1 as String; "" }
            8 -> { p1 as String; 24L }
            // A new set holding the two processors is built on each call.
            9 -> { p1 as String; setOf(TripEventProcessors.Beacon, TripEventProcessors.Timer) }
            10 -> { p1 as String; 120L }
            11 -> { p1 as String; 500L }
            12 -> { p1 as String; 500L }
            13 -> { p1 as String; 1 }
            14 -> { p1 as String; 2L }
            // The text is returned as it stands, with no decoding here.
            15 -> { p1 as String; "eyJmb3JtYXRzIjpbeyJwYXR0ZXJuIjoiXnVybjpoeHQ6aXB0c3JcXC5vcmc6WzAtOWEtZkEtRl17MSw4fTpbMC05YS1mQS1GXXsxLDh9JCJ9LHsicGF0dGVybiI6Il51cm46bWlwOlswLTlhLWZBLUZdezEsMn06WzAtOWEtZkEtRl17MSwyfTpbMC05YS1mQS1GXXsxLDZ9OlswLTlhLWZBLUZdezEsMn06WzAtOWEtZkEtRl17MSw2fTpbMC05YS1mQS1GXXswLDR9OltBLVpdezJ9JCJ9XX0=" }
            16 -> { p1 as String; false }
            17 -> { p1 as String; 5 }
            18 -> { p1 as String; 20 }
            19 -> { p1 as String; 1440L }
            20 -> { p1 as String; 20000L }
            21 -> { p1 as String; 180000L }
            22 -> { p1 as String; 300000L }
            23 -> { p1 as String; false }
            24 -> { p1 as String; 10 }
            25 -> { p1 as String; false }
            26 -> { p1 as String; true }
            27 -> { p1 as String; true }
            28 -> { p1 as String; 300000L }
            29 -> { p1 as String; 0L }
            else -> { p1 as String; 1440L }
        }
    }
}
