package app.list.diff

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the locatable list (LocatableAdapter); [bind] shows the row's item. */
abstract class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: DiffItem)
}
