/*
 * Shows a plain row in one of two modes: mode 1 wraps the root as a single image and zeroes its
 * margins on bind, while the other mode shows an attribution item's text.
 */
package app.journey.results

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.MultiViewBinding
import app.ui.binding.SingleViewBinding

class SimpleViewHolder(view: View, val viewType: Int) : ResultViewHolder(view) {
    val binding = when (viewType) {
        // Mode 1 requires the root view to be an ImageView.
        1 -> SingleViewBinding(view as ImageView, 0)
        else -> MultiViewBinding.bind(view)
    }

    override fun bind(item: JourneyResultItem2) {
        when (viewType) {
            0 -> {
                ((binding as MultiViewBinding).secondary as TextView).text = (item as AttributionItem).text
            }
            else -> {
                (((binding as SingleViewBinding).view as ImageView).layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            }
        }
    }
}
