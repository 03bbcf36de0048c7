package app.arrivals.panel

import androidx.recyclerview.widget.DiffUtil

/** The arrivals panel's rows are the same row when their ids match, unchanged when equal. */
object RowDiffCallback : DiffUtil.ItemCallback<ArrivalItem>() {
    override fun areItemsTheSame(oldItem: ArrivalItem, newItem: ArrivalItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ArrivalItem, newItem: ArrivalItem): Boolean = oldItem == newItem
}
