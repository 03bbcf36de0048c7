/*
 * Returns a default value chosen by the kind fixed at construction and ignores the String key;
 * values mix Long, String, Boolean, Float and Double, so callers must expect each kind's type.
 */
package app.config4

class InteropDefaults(
    private val owner: RemoteConfigSettings,
    private val kind: Int,
) : (String) -> Any {

    override operator fun invoke(it: String): Any = when (kind) {
        0 -> 24L
        1 -> ""
        2 -> false
        3 -> true
        4 -> false
        5 -> false
        6 -> true
        7 -> true
        8 -> true
        9 -> 5.0f
        10 -> "all"
        11 -> ""
        12 -> false
        13 -> true
        14 -> true
        15 -> true
        16 -> false
        17 -> 40L
        18 -> "invalid_product_id"
        19 -> 0.6f
        20 -> true
        21 -> "show_grouped"
        22 -> true
        // Read from the owner on each call, so this default tracks its current value.
        23 -> owner.journeyPlanningEnabled
        24 -> true
        25 -> 1000.0
        26 -> 0.1
        27 -> 20L
        28 -> false
        else -> 30L
    }
}
