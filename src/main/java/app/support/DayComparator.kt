package app.support

import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import java.time.DayOfWeek

/**
 * The app's comparators, by kind. Kind 0 orders search results: the agency's custom locations
 * first, every other result after them in the order the search gave (the sort is stable). The
 * no-argument form orders days of the week Monday first, by their ISO number (Monday 1 to
 * Sunday 7), so that describeWeekDays can join consecutive days into ranges.
 */
class DayComparator(private val kind: Int) : Comparator<Any?> {
    constructor() : this(-1)

    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        0 -> rank(first as SearchItemModel) - rank(second as SearchItemModel)
        else -> (first as DayOfWeek).value - (second as DayOfWeek).value
    }

    private fun rank(item: SearchItemModel): Int = if (item is SearchItemModel.CustomLocation) 0 else 1
}
