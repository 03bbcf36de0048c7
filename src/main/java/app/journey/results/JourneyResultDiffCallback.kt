/*
 * Tells the results list's differ which old and new rows are the same row and whether a matched
 * row must redraw. Rows of different kinds never match; rows of the same kind match by id, and
 * journey rows compare only their times and segments.
 */
package app.journey.results

import androidx.recyclerview.widget.DiffUtil

object JourneyResultDiffCallback : DiffUtil.ItemCallback<JourneyResultItem2>() {
    /**
     * Each branch needs both items to be of the same kind; a journey row against a loading row
     * falls through and stays false.
     */
    override fun areItemsTheSame(oldItem: JourneyResultItem2, newItem: JourneyResultItem2): Boolean {
        var identical = false
        if (oldItem is JourneyResultItem && newItem is JourneyResultItem) {
            identical = oldItem.id == newItem.id
        } else if (oldItem is DividerDefaultItem && newItem is DividerDefaultItem) {
            identical = oldItem.id == newItem.id
        } else if (oldItem is DividerThickItem && newItem is DividerThickItem) {
            identical = oldItem.id == newItem.id
        } else if (oldItem is AttributionItem && newItem is AttributionItem) {
            identical = oldItem.id == newItem.id
        } else if (oldItem is LoadingItem && newItem is LoadingItem) {
            identical = oldItem.id == newItem.id
        }

        return identical
    }

    /**
     * The differ calls this only for pairs that areItemsTheSame accepted; dividers and loading
     * rows carry nothing to compare, so they are always equal.
     */
    override fun areContentsTheSame(oldItem: JourneyResultItem2, newItem: JourneyResultItem2): Boolean = when {
        oldItem is JourneyResultItem && newItem is JourneyResultItem -> {
            val oldModel = oldItem.model
            val newModel = newItem.model
            oldModel.departureTime == newModel.departureTime &&
                    oldModel.arrivalTime == newModel.arrivalTime &&
                    oldModel.segments == newModel.segments
        }
        oldItem is DividerDefaultItem && newItem is DividerDefaultItem -> true
        oldItem is DividerThickItem && newItem is DividerThickItem -> true
        oldItem is AttributionItem && newItem is AttributionItem -> oldItem.text == newItem.text
        oldItem is LoadingItem && newItem is LoadingItem -> true
        else -> false
    }
}
