package co.zenbevo.android.lib.models_common.icons

/** Density of a stop icon; stored by ordinal (0, 1, and -1 for the third). */
enum class StopDensity {
    Low,
    High,
    Unknown
}
