package app.train

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A train row's holder; MultiTypeCallback drops its events once it is unbound. */
open class TrainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
