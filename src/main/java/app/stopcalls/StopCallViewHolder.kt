package app.stopcalls

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StopCallBinding

/**
 * A stop-call row (layout_stop_call): time, stop name, the route line through the stop's circle
 * and the real-time marker.
 */
internal class StopCallViewHolder(val adapter: StopCallsAdapter, view: View) : RecyclerView.ViewHolder(view) {

    val binding: StopCallBinding = StopCallBinding.bind(view)

    /** The route line above and below the stop's circle, tinted in the route's colour. */
    val panels: List<ImageView> = listOf(binding.lineTop, binding.lineBottom)
}
