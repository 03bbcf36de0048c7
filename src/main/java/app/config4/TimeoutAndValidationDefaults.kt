/*
 * Supplies a fixed default per numeric id as a one-argument function, ignoring both its argument
 * and owner. Any id past 28 gives 60L. The returned types differ by id: Long, Int, Float, Double,
 * Boolean, lists, a set, or strings. Each caller must therefore cast the result to the type its
 * own id returns.
 */
package app.config4

import co.zenbevo.android.lib.models_common.validation.ValidationType

class TimeoutAndValidationDefaults(private val owner: RemoteConfigSettings, private val id: Int) :
    Function1<Any, Any> {
    override fun invoke(t: Any): Any {
        when (id) {
            0 -> return 1440L
            1 -> return 1000L
            2 -> return 10000L
            3 -> return 16.0f
            4 -> return 14.0f
            5 -> return 60L
            6 -> return 60L
            7 -> return true
            8 -> return 604800000L
            9 -> return listOf(0.3, 0.7)
            10 -> return true
            11 -> return listOf(0.3, 0.7)
            12 -> return 50.0
            13 -> return 10L
            // Holds every ValidationType except Unknown. Because the set is built from entries on
            // each call, enum values added later are included.
            14 -> return ValidationType.entries.toSet() - ValidationType.Unknown
            15 -> return false
            16 -> return 20L
            17 -> return 3
            18 -> return 90
            19 -> return 30L
            20 -> return 3
            // This is returned as a Double, not a Long, so a caller casting it to Long would
            // throw.
            21 -> return 500L.toDouble()
            22 -> return listOf("operator", "travel", "tickets", "more")
            23 -> return "time.google.com"
            24 -> return 15L
            25 -> return 30L
            26 -> return "about:local"
            27 -> return 30L
            28 -> return 345600000L.toDouble()
            else -> return 60L
        }
    }
}
