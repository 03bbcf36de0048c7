/*
 * Holder for rows with nothing to show; binding leaves the view untouched.
 */
package stops

import android.view.View
import stops.StopsAdapter.StopSegmentType

class EmptyViewHolder(view: View) : StopSegmentViewHolder(view) {
  override fun bind(item: StopListItem, type: StopSegmentType) {
    // nothing to do
  }
}
