/*
 * A view holder whose bind ignores the segment and leaves its view unchanged.
 */
package app.journey.results

import android.view.View

class PlaceholderViewHolder(view: View) : JourneyViewHolder(view) {
    override fun bind(segment: JourneySegmentItem) {}
}
