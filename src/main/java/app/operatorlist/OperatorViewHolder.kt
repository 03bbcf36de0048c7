package app.operatorlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.agencies2.OperatorListItem

/**
 * A row of the operator list; the adapter hands each row its item through [bind].
 */
abstract class OperatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: OperatorListItem)
}

/**
 * The divider row between groups of operators; it shows nothing of its item.
 */
class DividerViewHolder(view: View) : OperatorViewHolder(view) {
    override fun bind(item: OperatorListItem) = Unit
}
