package app.bus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bus row's holder; MultiTypeCallback kind 8 drops its events once it is unbound. */
open class BusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
