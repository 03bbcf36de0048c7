/*
 * Tells RecyclerView's DiffUtil how to match and compare journey detail rows between an old and a
 * new list. Both checks pair items only when old and new are the same row class, so any mixed pair
 * counts as neither the same item nor the same contents.
 */
package app.journey

import androidx.recyclerview.widget.DiffUtil

internal object ItemDiffCallback : DiffUtil.ItemCallback<DetailItem>() {
    // Same item: compares ids of items of the same kind.
    override fun areItemsTheSame(oldItem: DetailItem, newItem: DetailItem): Boolean = when {
        oldItem is DisruptionsItem && newItem is DisruptionsItem -> oldItem.id == newItem.id
        oldItem is Spacer && newItem is Spacer -> oldItem.id == newItem.id
        oldItem is Mobility && newItem is Mobility -> oldItem.id == newItem.id
        oldItem is Transit && newItem is Transit -> oldItem.id == newItem.id
        // Rows of any other DetailItem subclass fall to else and never match, so DiffUtil treats
        // them as a removal plus an insertion.
        oldItem is Destination && newItem is Destination -> oldItem.id == newItem.id
        else -> false
    }

    // Same contents: compares the displayed fields of items of the same kind.
    override fun areContentsTheSame(oldItem: DetailItem, newItem: DetailItem): Boolean = when {
        oldItem is DisruptionsItem && newItem is DisruptionsItem -> oldItem.items == newItem.items
        // Spacers hold nothing but their id, so once the ids match their contents count as equal.
        oldItem is Spacer && newItem is Spacer -> true
        // Mobility also compares isFirst, which Transit lacks; a change in any listed field
        // redraws the row without moving it.
        oldItem is Mobility && newItem is Mobility ->
            oldItem.segmentModel == newItem.segmentModel &&
                oldItem.isFirst == newItem.isFirst &&
                oldItem.previousSegmentColour == newItem.previousSegmentColour
        oldItem is Transit && newItem is Transit ->
            oldItem.segmentModel == newItem.segmentModel &&
                oldItem.previousSegmentColour == newItem.previousSegmentColour
        oldItem is Destination && newItem is Destination ->
            oldItem.arrivalTime == newItem.arrivalTime &&
                oldItem.destination == newItem.destination &&
                oldItem.previousSegmentColour == newItem.previousSegmentColour
        else -> false
    }
}
