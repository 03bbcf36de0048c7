/*
 * Binds one journey result row: departure and arrival text, a duration, a horizontal strip of
 * segments and an optional disruption banner. Views are found and click streams wired once at
 * creation; each bind then stores the journey in model, which those streams read. Each bind builds
 * a fresh SegmentAdapter that shares the adapter's view pool, and restores the strip's scroll from
 * the adapter's scrollStates.
 */
package app.journey.results

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MultiRowBinding
import app.util2.ThemeColors
import app.util2.ViewClicks
import app.util3.JourneyFormatUtils
import app.util3.ResourceIcons
import app.util3.ViewFinder
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import co.zenbevo.android.lib.ui.time.DurationFormat
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.Duration
import alerts3.RemoteConfigDelegate as DurationFormatter
import travel.nornerio.app.ui.views.DisruptionRowView
import travel.nornerio.app.ui.views.HorizontalCollectionView

class JourneyResultViewHolder(
    val adapter: JourneyResultsAdapter,
    view: View) : ResultViewHolder(view) {

    val binding = createBinding(view)

    /**
     * Set on each bind; the click streams read it when a click arrives, so it must be set before
     * any click is handled.
     */
    lateinit var model: JourneyModel

    private fun createBinding(view: View): MultiRowBinding {
        // Each lookup throws NullPointerException naming the missing resource; the barrier and the
        // space are only checked, not kept.
        ViewFinder.findChildViewById(view, 2131361942) as Barrier?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361942))
        val divider = ViewFinder.findChildViewById(view, 2131362261) as DisruptionRowView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362261))
        val label = ViewFinder.findChildViewById(view, 2131362660) as HorizontalCollectionView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362660))
        ViewFinder.findChildViewById(view, 2131363101) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363101))
        val left = ViewFinder.findChildViewById(view, 2131363248) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363248))
        val right = ViewFinder.findChildViewById(view, 2131363262) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363262))
        val flat = view as ConstraintLayout

        // The click streams set up next build their item from model at click time, not here, so a
        // reused holder reports the journey it currently shows.
        val binding = MultiRowBinding(flat, divider, label, left, right, 1)

        // Results list item click listener
        ViewClicks.clicks(flat)
            .map { JourneyListItem(model) }
            .subscribe(adapter.itemClicks)

        // Disruption click listener
        ViewClicks.clicks(divider)
            .map { DisruptionListItem(ArrayList(model.segments.flatMap { it.disruptions })) }
            .subscribe(adapter.itemClicks)

        (label.layoutManager as? LinearLayoutManager)?.let {
            // Lets the nested strip prefetch up to 8 chips when its row is about to scroll into
            // the outer list.
            it.initialPrefetchItemCount = 8
        }

        label.setShowClearButton(false)

        return binding
    }

    override fun bind(item: JourneyResultItem2) {
        this.model = (item as JourneyResultItem).model

        val left = binding.second as TextView
        val right = binding.third as TextView
        val flat = binding.root as ConstraintLayout
        val label = binding.label as HorizontalCollectionView
        val divider = binding.fourth as DisruptionRowView

        // Both times use the adapter's shared h:mma pattern, so a 08:05 departure renders as
        // 8:05AM in an English locale.
        left.text = flat.context.getString(2132017934, model.departureTime.format(adapter.pattern), model.arrivalTime.format(adapter.pattern))
        // The span runs from departure to arrival and is formatted to minute precision; 8:05 to
        // 9:20 gives a 75-minute span.
        val duration = DurationFormatter(27, flat.context).formatDuration(Duration.between(model.departureTime, model.arrivalTime), DurationFormat.Unit.MINUTE)
        right.text = duration
        flat.contentDescription = flat.context.getString(2132017253, model.departureTime.format(adapter.pattern), model.arrivalTime.format(adapter.pattern), duration, JourneyFormatUtils.formatJourneySteps(model, flat.context))

        val pool = adapter.viewPool
        label.viewPool = pool
        val items = model.segments
        // A new segment adapter on each bind; its taps, filtered by ActivePredicate, mark the hit
        // point on the strip and are then re-emitted as a click on this row's journey.
        val sequences = SegmentAdapter(label.context, adapter.iconManager, items)
        sequences.clickEvents.filter(ActivePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { label.enableHitRect(it.isTap, it.x, it.y) }
            .map { JourneyListItem(model) }
            .subscribe(adapter.itemClicks)

        label.adapter = sequences

        // Scroll to remembered position
        adapter.scrollStates[adapter.currentList.getOrNull(layoutPosition)?.id]
            .let { state ->
                if (state == null) {
                    // With no saved state for this row's id, the strip starts at its first chip
                    // instead of keeping a reused holder's offset.
                    label.layoutManager?.scrollToPosition(0)
                } else {
                    label.layoutManager?.onRestoreInstanceState(state)
                }
            }

        // Picks the highest severity across all segments by the enum's order, counting a missing
        // severity as Medium; null when no segment has a disruption.
        val disruption = model.segments.map { it.disruptions }.flatten().maxByOrNull { it.severity ?: DisruptionSeverity.Medium }

        if (disruption != null) {
            val severity = disruption.severity

            // Uses the body when the title is null.
            divider.disruptionText = disruption.title ?: disruption.body
            val color = ContextCompat.getColor(divider.context, ResourceIcons.colorRes(severity))
            divider.disruptionColor = color
            val iconResId = ResourceIcons.iconRes(severity)
            divider.disruptionIcon = ThemeColors.resolveDrawable(divider.context, iconResId)

            divider.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so rows without disruptions take no banner space.
            divider.visibility = View.GONE
        }
    }
}
