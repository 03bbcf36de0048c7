package app.journey.results

import androidx.recyclerview.widget.DiffUtil

object JourneyResultDiffCallback : DiffUtil.ItemCallback<JourneyResultItem>() {
    /**
     * Items of different subtypes are never the same item. Within a subtype, only itemId decides
     * identity.
     */
    override fun areItemsTheSame(oldItem: JourneyResultItem, newItem: JourneyResultItem): Boolean {
        var identical = false
        if (oldItem is JourneyResultItem.Journey && newItem is JourneyResultItem.Journey) {
            identical = oldItem.itemId == newItem.itemId
        } else if (oldItem is JourneyResultItem.DividerDefault && newItem is JourneyResultItem.DividerDefault) {
            identical = oldItem.itemId == newItem.itemId
        } else if (oldItem is JourneyResultItem.DividerThick && newItem is JourneyResultItem.DividerThick) {
            identical = oldItem.itemId == newItem.itemId
        } else if (oldItem is JourneyResultItem.Attribution && newItem is JourneyResultItem.Attribution) {
            identical = oldItem.itemId == newItem.itemId
        } else if (oldItem is JourneyResultItem.Loading && newItem is JourneyResultItem.Loading) {
            identical = oldItem.itemId == newItem.itemId
        }

        return identical
    }

    /**
     * Journeys compare only start time, end time and segments, so other model fields never trigger
     * a rebind. Dividers and loading rows with matching IDs always count as unchanged.
     */
    override fun areContentsTheSame(oldItem: JourneyResultItem, newItem: JourneyResultItem): Boolean = when {
        oldItem is JourneyResultItem.Journey && newItem is JourneyResultItem.Journey -> {
            val oldModel = oldItem.model
            val newModel = newItem.model
            oldModel.startTime == newModel.startTime &&
                    oldModel.endTime == newModel.endTime &&
                    oldModel.segments == newModel.segments
        }
        oldItem is JourneyResultItem.DividerDefault && newItem is JourneyResultItem.DividerDefault -> true
        oldItem is JourneyResultItem.DividerThick && newItem is JourneyResultItem.DividerThick -> true
        oldItem is JourneyResultItem.Attribution && newItem is JourneyResultItem.Attribution -> oldItem.text == newItem.text
        oldItem is JourneyResultItem.Loading && newItem is JourneyResultItem.Loading -> true
        else -> false
    }
}
