package co.zenbevo.android.lib.ui.time

/** Duration formatting: [Unit] is the smallest unit a formatted duration shows, largest first. */
object DurationFormat {
    enum class Unit { DAY, HOUR, MINUTE, SECOND }
}
