package app.support

import java.time.DayOfWeek

/**
 * Orders days of the week Monday first, by their ISO number (Monday 1 to Sunday 7), so that
 * describeWeekDays can join consecutive days into ranges.
 */
class DayComparator : Comparator<DayOfWeek> {
    override fun compare(first: DayOfWeek, second: DayOfWeek): Int = first.value - second.value
}
