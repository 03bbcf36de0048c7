package co.zenbevo.android.lib.models_common.duration

/** Unit of a ticket duration, in the order the ticket parser numbers it. */
enum class DurationUnit {
    Second,
    Minute,
    Hour,
    Day,
    Week,
    Month,
    Year
}
