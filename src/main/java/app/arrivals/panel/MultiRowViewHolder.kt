package app.arrivals.panel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.ThemeColors
import app.util3.ResourceIcons
import travel.nornerio.app.R
import travel.ticketless.app.ui.views.DisruptionRowView

/**
 * The arrivals panel's plain rows, by kind: 0 attribution, 2 divider, 3 error, 4 header. Built
 * with the adapter as [host], it is the disruptions row (kind 1), whose tap is published on the
 * adapter's clickSubject.
 */
class MultiRowViewHolder(view: View, private val kind: Int) : ArrivalViewHolder(view) {

    private var host: InfoPanelAdapter? = null

    constructor(host: InfoPanelAdapter, view: View) : this(view, 1) {
        this.host = host
    }

    override fun bind(item: ArrivalItem) {
        when (kind) {
            0 -> itemView.requireViewById<TextView>(R.id.attribution_text).text = (item as AttributionItem).text
            1 -> {
                val disruption = (item as DisruptionItem).displayDisruption
                // The row (item_disruptions, which the journey details share) is a DisruptionRowView.
                (itemView as DisruptionRowView).apply {
                    disruptionText = disruption.title ?: disruption.body
                    disruptionColor = ContextCompat.getColor(context, ResourceIcons.colorOf(disruption.severity))
                    disruptionIcon = ThemeColors.getDrawable(context, ResourceIcons.iconOf(disruption.severity))
                }
                // The tap opens the disruptions list: all of them, with the routes to filter by.
                itemView.setOnClickListener { host?.clickSubject?.onNext(DisruptionSet(ArrayList(item.disruptions), item.routes)) }
            }
            2 -> {
                val divider = item as DividerItem
                val line = itemView.requireViewById<View>(R.id.divider)
                // A large divider is a thicker rule; the top margin comes with the item.
                val density = itemView.resources.displayMetrics.density
                line.layoutParams = (line.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = ((if (divider.large) 8 else 1) * density).toInt()
                    topMargin = divider.marginTopPixelSize
                }
            }
            3 -> {
                val error = item as ErrorItem
                itemView.requireViewById<ImageView>(R.id.error_icon).setImageResource(error.iconRes)
                itemView.requireViewById<TextView>(R.id.error_message).text = error.message
            }
            else -> itemView.requireViewById<TextView>(R.id.header_text).text = (item as HeaderItem).text
        }
    }
}
