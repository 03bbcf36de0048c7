package app.arrivals.panel

/** Orders the arrivals panel's groups by name, the ungrouped (null) ones last. */
class GroupKeyComparator : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int = nullsLast(naturalOrder<String>()).compare(a, b)
}
