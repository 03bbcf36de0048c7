/*
 * Supplies either a gesture detector wired to TouchGestureListener or a flat list of segment items
 * built from the adapter's segments, with a separator between each neighbouring pair.
 */
package app.journey.results

import android.view.GestureDetector
import app.util2.ListUtils

// `kind` 0 creates the adapter's gesture detector, any other value builds the segment item list.
class SegmentListProvider(private val adapter: SegmentAdapter, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return GestureDetector(adapter.context, TouchGestureListener(adapter))
            }
            else -> {
                val segList = ListUtils.builder<JourneySegmentItem>()
                adapter.segments.map {
                    // Fixed-route modes become transit items and all others mobility items, which
                    // SegmentViewHolder binds differently.
                    val item = if (it.mode.isFixedRoute) TransitSegmentItem(it) else MobilitySegmentItem(it)
                    item
                }.forEachIndexed { index, item ->
                    segList.add(item)
                    // A separator follows every item but the last: three segments give item,
                    // separator, item, separator, item, and an empty segment list gives an empty
                    // list.
                    val hasMore = (index < adapter.segments.size - 1)
                    if (hasMore) {
                        segList.add(SeparatorSegmentItem.instance)
                    }
                }
                val built = ListUtils.build(segList)
                return built
            }
        }
    }

}
