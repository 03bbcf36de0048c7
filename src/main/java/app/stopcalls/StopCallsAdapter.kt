/*
 * Binds each stop call item into one row: formatted time, stop name, route-tinted line panels, a
 * real-time marker, an accessibility description and a click listener. selectedStopId, timeWidth
 * and colorRes are set by the caller before submitList and are read on every bind. Position
 * decides whether a row starts, ends or continues the line. Visibility, alpha and text style are
 * set both ways on each bind, so recycled rows don't carry them over from a previous item.
 */
package app.stopcalls

import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemDispatcher
import app.util2.StopCallsComposables
import app.util2.resolveDrawable
import app.util3.AdapterConfigFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import travel.nornerio.app.R
import app.stopcalls.StopCallType
import travel.ticketless.app.activities.stopCalls.StopCallsContract

internal class StopCallsAdapter(dispatcher: ItemDispatcher) :
    ListAdapter<StopCallsContract.StopCallItem, RecyclerView.ViewHolder>(
        AdapterConfigFactory.createConfig(dispatcher, StopCallItemDiffCallback),
    ),
    StopCallsItemList {

    /**
     * As a BehaviorSubject it replays its latest value to each new subscriber.
     */
    val clickSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * A row whose stop id equals this gets the semibold name and the expandable segment icon.
     */
    var selectedStopId: String? = null
    /**
     * Pixel width forced on the time view so every row's time column lines up; null keeps the
     * layout's own width.
     */
    var timeWidth: Int? = null
    var colorRes: Int? = null
    var selectionDisabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_stop_call, parent, false)

        return StopCallViewHolder(this, view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as StopCallViewHolder
        val item = currentList[position]
        val (stopCall, isPassed) = item
        // With three items, positions 0, 1 and 2 give START, SEGMENT and END; a single item is
        // END, because the first branch needs more than one item.
        val stopCallType = when {
            position == 0 && itemCount > 1 -> StopCallType.START
            position == itemCount - 1 -> StopCallType.END
            else -> StopCallType.SEGMENT
        }

        val viewIsSelectable = stopCall.stopId == selectedStopId
        val binding = viewHolder.binding
        val timeView = binding.title

        // Hidden but space-keeping when another stop in the list is real-time
        binding.fourthPanel.setVisibility(
            if (stopCall.isRealTime && !isPassed) View.VISIBLE else if (currentList.any { it.stopCall.isRealTime }) View.INVISIBLE else View.GONE,
        )

        binding.subtitle.setText(stopCall.name)

        val stopTime = stopCall.time
        timeView.setText(
            stopTime?.let {
                // Short localized time in the zone carried by the time value rather than the
                // device zone; a null time clears the text.
                it.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(it.zone))
            },
        )

        timeWidth?.let {
            val params = timeView.getLayoutParams() as ViewGroup.LayoutParams
            params.width = it
            timeView.setLayoutParams(params)
        }

        val constraintLayoutRoot = binding.root
        val context = constraintLayoutRoot.context
        val tintColor = StopCallsComposables.colorOrDefault(context, colorRes)
        viewHolder.panels.forEach { panel ->
            panel.setImageTintList(ColorStateList.valueOf(tintColor))
        }

        if (viewIsSelectable) {
            binding.subtitle.setTextAppearance(R.style.TextAppearance_TransitApp_SemiBold)
            val drawable =
                context.resolveDrawable(R.drawable.ic_stop_call_segment_expandable) as? LayerDrawable
            // mutate() keeps the tint on the circle layer from spreading to other drawables loaded
            // from the same resource.
            drawable?.let { it.findDrawableByLayerId(R.id.circle).mutate().setTint(tintColor) }
            binding.thirdPanel.setImageDrawable(drawable)
        } else {
            binding.subtitle.setTextAppearance(R.style.TextAppearance_TransitApp_Regular)
            val drawable = context.resolveDrawable(R.drawable.ic_stop_call_segment) as? LayerDrawable
            drawable?.let { it.findDrawableByLayerId(R.id.circle).mutate().setTint(tintColor) }
            binding.thirdPanel.setImageDrawable(drawable)
        }

        // Both actions capture this item and are rebuilt on every bind, so a recycled row never
        // acts on its old stop.
        val showOnMap = StopCallNavigationAction(this, item, 0)
        val showRti = StopCallNavigationAction(this, item, 1)
        constraintLayoutRoot.setOnClickListener(
            OverflowMenuClickListener(
                this,
                viewIsSelectable,
                showOnMap,
                showRti,
            ),
        )
        // Name, comma, then label and time; the label is R.string.action for an upcoming real-time
        // stop, else R.string.time, and with no time the text ends after the comma.
        val contentDescription = buildString {
            append(stopCall.name)
            append(", ")
            val time = stopTime?.let {
                it.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(it.zone))
            }
            if (time != null) {
                val res = if (stopCall.isRealTime && !isPassed) {
                    R.string.action
                } else {
                    R.string.time
                }
                append(context.getString(res))
                append(": ")
                append(time)
            }
        }

        constraintLayoutRoot.setContentDescription(contentDescription)
        // Passed stops are dimmed to 0.38; this bind sets alpha on these four views only.
        val layoutAlpha = if (isPassed) 0.38f else 1f
        val fourthPanel = binding.fourthPanel
        val title = binding.title
        val firstPanel = binding.firstPanel
        val subtitle = binding.subtitle

        fourthPanel.alpha = layoutAlpha
        title.alpha = layoutAlpha
        firstPanel.alpha = layoutAlpha
        subtitle.alpha = layoutAlpha

        // INVISIBLE keeps the panel's space, so a START row hides its first panel and an END row
        // its last without shifting the layout.
        viewHolder.panels.first()
            .setVisibility(if (stopCallType == StopCallType.START) View.INVISIBLE else View.VISIBLE)
        viewHolder.panels.last()
            .setVisibility(if (stopCallType == StopCallType.END) View.INVISIBLE else View.VISIBLE)
        // The divider is removed entirely after the last row.
        binding.imageDivider
            .setVisibility(if (stopCallType != StopCallType.END) View.VISIBLE else View.GONE)
    }
}
