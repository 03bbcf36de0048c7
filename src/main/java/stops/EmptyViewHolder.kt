package stops

import android.view.View
import travel.nornerio.app.activities.reserve.stops.SelectStopsAdapter.StopSegmentType

/**
 * Row with no content; bind ignores both the item and the segment type.
 */
class EmptyViewHolder(view: View) : StopSegmentViewHolder(view) {
  override fun bind(item: StopListItem, type: StopSegmentType) {
    // nothing to do
  }
}
