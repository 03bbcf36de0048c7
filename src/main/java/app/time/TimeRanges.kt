package app.time

/** The valid hours (0 to 23) and minutes (0 to 59) of a time of day ([HourMinuteTime]). */
object TimeRanges {
    @JvmField
    val HOURS: IntRange = 0..23

    @JvmField
    val MINUTES: IntRange = 0..59
}
