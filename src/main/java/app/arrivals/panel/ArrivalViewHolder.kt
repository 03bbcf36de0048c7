package app.arrivals.panel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the info panel's arrivals list (InfoPanelAdapter binds every row through this). */
abstract class ArrivalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ArrivalItem)
}
