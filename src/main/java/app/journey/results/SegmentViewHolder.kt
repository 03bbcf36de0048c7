/*
 * Binds one journey segment into one of two layouts chosen by viewType: a rounded transit icon
 * with a disruption badge and route lozenge, or a compact mode icon with a duration in minutes.
 * The init block looks up the required child views, throws if any is missing, stores them in a
 * matching binding and forwards the root's touches to the adapter's gesture detector. bind then
 * casts that binding and the segment item back by the same viewType, so the item given must match
 * the view type the holder was built with.
 */
package app.journey.results

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.LinearInfoBinding
import app.ui.binding.RouteSegmentBinding
import app.util3.ColorUtils
import app.util3.tintColor
import app.util3.tintResource
import app.util3.JourneyFormatUtils
import app.util3.ViewBindingUtils
import app.util3.postMain
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.time.Duration
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.RouteLozengeView

/**
 * Builds the exception thrown when a required child is absent, naming the missing view by its
 * resource name rather than its numeric id.
 */
private fun missingView(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

// `viewType` 1 holds a transit route segment, other values a mobility segment.
class SegmentViewHolder(private val adapter: SegmentAdapter, view: View, private val viewType: Int) : JourneyViewHolder(view) {

    // Holds a RouteSegmentBinding for viewType 1 and a LinearInfoBinding otherwise; bind casts it
    // back by viewType.
    private val binding: ViewBinding

    init {

        if (viewType == 1) {

            val icon = ViewBindingUtils.findChildViewById(view, R.id.uict_journey_segment_icon) as ShapeableImageView?
                ?: throw missingView(view, R.id.uict_journey_segment_icon)
            val disruption = ViewBindingUtils.findChildViewById(view, R.id.uict_journey_segment_icon_disruption) as ImageView?
                ?: throw missingView(view, R.id.uict_journey_segment_icon_disruption)
            // The space view is only checked for presence and is not kept in the binding.
            if ((ViewBindingUtils.findChildViewById(view, R.id.uict_journey_segment_space) as Space?) == null) {
                throw missingView(view, R.id.uict_journey_segment_space)
            }
            val lozenge = ViewBindingUtils.findChildViewById(view, R.id.uict_journey_segment_route_name) as RouteLozengeView?
                ?: throw missingView(view, R.id.uict_journey_segment_route_name)

            // The root must be a ConstraintLayout here and a LinearLayout in the other branch, or
            // the cast throws ClassCastException.
            val layout = view as ConstraintLayout
            binding = RouteSegmentBinding(layout, icon, disruption, lozenge)
            // Both branches send touches to the same adapter detector; the differing `kind` values
            // have no effect there.
            layout.setOnTouchListener(GestureTouchListener(adapter, 2))

            // Rounds all four icon corners with the uict_size_8 dimension.
            icon.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(icon.context.resources.getDimension(R.dimen.uict_size_8))
                .build()

        } else {

            val label = ViewBindingUtils.findChildViewById(view, R.id.uict_journey_segment_time_label) as TextView?
                ?: throw missingView(view, R.id.uict_journey_segment_time_label)
            val icon = ViewBindingUtils.findChildViewById(view, R.id.uict_journey_segment_icon) as ImageView?
                ?: throw missingView(view, R.id.uict_journey_segment_icon)

            val layout = view as LinearLayout
            binding = LinearInfoBinding(layout, label, icon, 1)
            layout.setOnTouchListener(GestureTouchListener(adapter, 0))

        }

    }

    override fun bind(segment: JourneySegmentItem) {

        when (viewType) {
            0 -> {

                val event = (segment as MobilitySegmentItem).model
                val binding = this.binding as LinearInfoBinding

                val ordinal = event.mode.type.ordinal
                // Mode types with ordinals 10 and 11 get a start padding of uict_start_16 and all
                // others none; reordering that enum changes which modes are indented. Setting
                // padding in both cases also replaces padding left by an earlier bind.
                if (ordinal != 10 && ordinal != 11) {
                    binding.label.setPadding(0, 0, 0, 0)
                } else {
                    binding.label.setPadding(adapter.context.resources.getDimensionPixelSize(R.dimen.uict_start_16), 0, 0, 0)
                }

                binding.icon.setImageResource(JourneyFormatUtils.toTransitIcon(event.mode))

                // Whole minutes, rounded down and raised to at least 1: 10:00:00 to 10:12:59 shows
                // 12, 10:00:00 to 10:00:40 shows 1, and an arrival before departure also shows 1.
                val duration = Duration.between(event.departureTime, event.arrivalTime).toMinutes().coerceAtLeast(1)
                binding.label.text = duration.toString()

            }
            else -> {

                val event = (segment as TransitSegmentItem).model
                val iconManager = adapter.iconManager

                // A remote drawable is loaded only when the mode's icon has a key; otherwise icon
                // stays null and the built-in mode icon is used below.
                var icon: Drawable? = if (event.mode.icon?.iconKey != null) {
                    iconManager.loadDrawable(event.mode.icon!!.iconKey!!)
                } else {
                    null
                }

                // The background colour is null when the mode has no icon or parseColorOrNull
                // gives null for its hex code.
                var color: Int? = if (event.mode.icon != null) {
                    ColorUtils.parseColorOrNull(event.mode.icon!!.backgroundColorHexCode)
                } else {
                    null
                }

                // Pure white is treated as no colour, so such icons take the branches without a
                // background.
                if (color != null && color == Color.WHITE) {
                    color = null
                }

                val padding = adapter.context.resources.getDimensionPixelSize(R.dimen.uict_start_16)
                val binding = this.binding as RouteSegmentBinding

                val icon1: Drawable? = icon

                // Four cases: a loaded icon or the built-in mode icon, each with or without a
                // background colour. A coloured background gets content padding of uict_start_16
                // and no tint; without colour the background is removed and padding reset to 0,
                // and only the built-in icon is tinted.
                when {
                    icon1 != null && color != null -> {
                        binding.icon.setImageDrawable(icon1)
                        binding.icon.setBackgroundColor(color)
                        binding.icon.tintColor = null
                        binding.postMain(IconSizeApplier(padding, 0))
                    }
                    icon1 == null && color != null -> {
                        binding.icon.setImageResource(JourneyFormatUtils.toTransitIcon(event.mode))
                        binding.icon.setBackgroundColor(color)
                        binding.icon.tintColor = null
                        binding.postMain(IconSizeApplier(padding, 1))
                    }
                    icon1 != null && color == null -> {
                        binding.icon.setImageDrawable(icon1)
                        binding.icon.tintColor = null
                        binding.icon.background = null

                        // Resetting padding to 0 clears any padding an earlier bind of this view
                        // applied through IconSizeApplier.
                        binding.postMain { it.icon.setContentPadding(0, 0, 0, 0) }
                    }
                    else -> {
                        binding.icon.setImageResource(JourneyFormatUtils.toTransitIcon(event.mode))
                        binding.icon.tintResource = R.color.uict_color_primary_text
                        binding.icon.background = null

                        binding.postMain { it.icon.setContentPadding(0, 0, 0, 0) }
                    }
                }

                val lozenge = binding.lozenge
                lozenge.routeName = event.label
                // Lozenge colour comes from colorHexCode, and the text colour resolves
                // textColorHexCode with colorHexCode as the second argument.
                lozenge.lozengeColor = ColorUtils.resolveColorOrDefault(lozenge.context, event.colorHexCode, true)
                lozenge.textColor = ColorUtils.resolveColorInt(lozenge.context, event.textColorHexCode, event.colorHexCode)

                // Most severe disruption; a missing severity counts as medium.
                val disruption = event.disruptions.let {
                    // Starts from the first entry and replaces it only when a later entry's
                    // severity compares strictly greater, so ties keep the earlier one: [Medium,
                    // null] keeps the first, since null compares as Medium. An empty list yields
                    // null and hides the badge.
                    var worst: JourneyDisruptionModel? = it.firstOrNull()
                    for (disruption in it) {
                        if ((worst?.severity ?: DisruptionSeverity.Medium) < (disruption.severity ?: DisruptionSeverity.Medium)) {
                            worst = disruption
                        }
                    }
                    worst
                }

                val view = binding.iconDisruption
                if (disruption != null) {
                    // A null severity, or any level besides High and Medium, shows the low badge
                    // here, even though null ranked as Medium in the search above.
                    val icon = when (disruption.severity) {
                        DisruptionSeverity.High -> R.drawable.uict_icon_transit_disruption_high
                        DisruptionSeverity.Medium -> R.drawable.uict_icon_transit_disruption_medium
                        else -> R.drawable.uict_icon_transit_disruption_low
                    }
                    view.setBackgroundResource(icon)
                    // The badge is described by the disruption's title, or by its body when the
                    // title is null.
                    view.contentDescription = disruption.title ?: disruption.body
                    view.visibility = View.VISIBLE
                } else {
                    // GONE hides the badge and also clears one shown by an earlier bind of this
                    // view.
                    view.visibility = View.GONE
                }

            }
        }
    }
}
