package app.arrivals.panel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import travel.nornerio.app.R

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
                itemView.requireViewById<TextView>(R.id.disruption_title).text = disruption.title
                itemView.requireViewById<TextView>(R.id.disruption_body).text = disruption.body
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
