/*
 * Map marker view for a vehicle: it inflates a layout into itself, binds its child views, gives
 * the card a rounded shape with a pointer edge, and then fills the card from a vehicle model. The
 * constructor runs binding before setup, and binding is assigned last, so setMarker can be called
 * only on a fully built view. setMarker hides the lozenge, occupancy and description rows when
 * their model values are null, and always sets the last-updated time and destination text.
 */
package app.ui.bindings

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RouteMarkerBinding
import androidx.core.widget.ImageViewCompat as ImageViewTint
import app.ui.edge.PointerEdge
import co.zenbevo.android.lib.dvd.model.VehicleDisplayType
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import app.util2.ThemeColors
import app.util3.ColorUtils
import app.util3.ViewFinder
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import vehicles.Vehicle as MarkerModel
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.RouteLozengeView
import androidx.core.content.ContextCompat as ColorResolver
import colors.ColorResolver as ColorStateResolver

class RouteMarkerView(context: ContextThemeWrapper) :
    FrameLayout(context, null, 0) {

    val binding: RouteMarkerBinding

    init {
        // Attaches the layout directly to this frame, so bindViews below can find the children by
        // id.
        LayoutInflater.from(context).inflate(R.layout.view_map_marker, this)
        val markerBinding = bindViews()
        setupView(markerBinding)
        binding = markerBinding
    }

    /**
     * Looks up each required child in order; the first missing one leaves the run block early, and
     * id still holds that view's id, so the exception names it. For example, a layout without
     * halo_view fails with halo_view's resource name.
     */
    private fun bindViews(): RouteMarkerBinding {
        var id = R.id.barrier_marker
        run {
            // The barrier is only checked for presence, not kept in the binding.
            ViewFinder.findChildViewById(this, id) as Barrier? ?: return@run
            id = R.id.constraint_marker
            val markerLayout = ViewFinder.findChildViewById(this, id) as ConstraintLayout? ?: return@run
            id = R.id.halo_view
            val haloView = ViewFinder.findChildViewById(this, id) as AppCompatImageView? ?: return@run
            id = R.id.text_description
            val textDescription = ViewFinder.findChildViewById(this, id) as AppCompatTextView? ?: return@run
            id = R.id.text_destination
            val textDestination = ViewFinder.findChildViewById(this, id) as AppCompatTextView? ?: return@run
            id = R.id.text_last_updated
            val timeStampView = ViewFinder.findChildViewById(this, id) as AppCompatTextView? ?: return@run
            id = R.id.text_occupancy
            val textOccupancy = ViewFinder.findChildViewById(this, id) as AppCompatTextView? ?: return@run
            id = R.id.view_route_lozenge
            val viewRouteLozenge = ViewFinder.findChildViewById(this, id) as RouteLozengeView? ?: return@run
            return RouteMarkerBinding(this, markerLayout, haloView, textDescription, textDestination,
                timeStampView, textOccupancy, viewRouteLozenge)
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    private fun setupView(markerBinding: RouteMarkerBinding) {
        // Children may draw outside their bounds and into the padding.
        clipChildren = false
        clipToPadding = false

        // With pad 8 px and text_padding_medium 12 px, the padding is 8 on three sides and 12 + 32
        // = 44 px at the bottom, leaving extra room below the card.
        val pad = resources.getDimensionPixelOffset(R.dimen.horizontal_marker_padding)
        setPadding(pad, pad, pad,
            resources.getDimensionPixelOffset(R.dimen.text_padding_medium) + pad * 4)

        // Rounded background with a pointer on the bottom edge.
        val markerLayout: View = markerBinding.markerLayout
        val topEdge = EdgeTreatment()
        val rightEdge = EdgeTreatment()
        val leftEdge = EdgeTreatment()
        val corner = RoundedCornerTreatment()
        val cornerRadius = resources.getDimension(R.dimen.corner_radius_maps_touch)
        val topLeftSize = AbsoluteCornerSize(cornerRadius)
        val topRightSize = AbsoluteCornerSize(cornerRadius)
        val bottomRightSize = AbsoluteCornerSize(cornerRadius)
        val bottomLeftSize = AbsoluteCornerSize(cornerRadius)
        // Only the bottom edge gets a custom treatment; the other three are plain EdgeTreatments,
        // and all four corners share one radius.
        val bottomEdge = PointerEdge(resources.getDimension(R.dimen.text_padding_medium),
            resources.getDimension(R.dimen.corner_radius_search_bar))
        val shapeModel = ShapeAppearanceModel.builder()
            .setAllCorners(corner)
            .setTopLeftCornerSize(topLeftSize)
            .setTopRightCornerSize(topRightSize)
            .setBottomRightCornerSize(bottomRightSize)
            .setBottomLeftCornerSize(bottomLeftSize)
            .setTopEdge(topEdge)
            .setRightEdge(rightEdge)
            .setBottomEdge(bottomEdge)
            .setLeftEdge(leftEdge)
            .build()
        val markerBackground = MaterialShapeDrawable(shapeModel)
        markerBackground.setElevation(resources.getDimension(R.dimen.elevation_card))
        val strokeWidth = resources.getDimension(R.dimen.border_width_from_stop)
        val fillColor = ColorResolver.getColor(context, R.color.from_stop_border)
        markerBackground.strokeWidth = strokeWidth
        markerBackground.invalidateSelf()
        val fillColors = ColorStateList.valueOf(fillColor)
        // setFillColor redraws only when the colours differ.
        markerBackground.fillColor = fillColors
        markerBackground.setStrokeColor(ColorStateResolver.getColorStateList(R.color.marker_border, context))
        markerLayout.background = markerBackground
    }

    fun setMarker(marker: MarkerModel) {
        // A route colour string is parsed when present; otherwise the resource default is used.
        val routeColor = marker.routeColor
            ?.let { ColorUtils.parseColor(it) }
            ?: context.getColor(R.color.route_default_color)
        // Without an explicit text colour, a contrasting colour is derived from the route colour,
        // so text on the lozenge stays readable against it.
        val textColor = marker.routeTextColor
            ?.let { ColorUtils.parseColor(it) }
            ?: ThemeColors.contrastColor(
                routeColor, context)

        with(binding) {
            // The halo is tinted with the route colour on every call.
            ImageViewTint.setImageTintList(haloView,
                ColorStateList.valueOf(routeColor))
            with(viewRouteLozenge) {
                val routeName = marker.routeName
                if (routeName == null) visibility = View.GONE else {
                    visibility = View.VISIBLE
                    setRouteName(routeName)
                    setLozengeColor(routeColor)
                    setTextColor(textColor)
                }
            }

            val occupancyLevel = marker.occupancy
            if (occupancyLevel == null) textOccupancy.visibility = View.GONE else {
                textOccupancy.visibility = View.VISIBLE
                textOccupancy.setTextColor(ColorResolver.getColor(
                    context, occupancyLevel.colorRes
                ))
                textOccupancy.setText(occupancyLevel.labelRes)
            }

            val direction = marker.description
            if (direction == null) textDescription.visibility = View.GONE else {
                textDescription.visibility = View.VISIBLE
                // Index into the compiler's switch map for the vehicle display type.
                val descriptionRes = when (marker.vehicleDisplayType) {
                    VehicleDisplayType.Bus -> R.string.icon_description_direction_left
                    else -> R.string.icon_description_direction_right
                }
                textDescription.text = context.getString(descriptionRes, direction)
            }

            // Formats the last update as a short localized time in the device's current default
            // zone.
            timeStampView.text = context.getString(
                R.string.last_updated,
                marker.lastUpdated.format(
                    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                        .withZone(ZoneId.systemDefault())
                )
            )

            // Both measure specs are 0, meaning UNSPECIFIED, so measuredWidth is the lozenge's
            // unconstrained width even before it is laid out.
            viewRouteLozenge.measure(0, 0)
            val destinationView: TextView = textDestination
            val remarkMaxWidth = viewRouteLozenge.measuredWidth +
                resources.getDimensionPixelOffset(R.dimen.horizontal_marker_indent)
            // A null destination clears the text.
            destinationView.text = marker.destination
                ?.let { alert ->
                    SpannableString.valueOf(alert).apply {
                        // Existing spans are stripped from the copy so only the indent below
                        // applies.
                        getSpans(0, length, Any::class.java).forEach { removeSpan(it) }
                        // Only the first line is indented, by the lozenge width plus the indent
                        // dimension; later lines start at the margin. With a 60 px lozenge and an
                        // 8 px indent, the first line starts at 68 px.
                        val alertIndent = LeadingMarginSpan.Standard(
                            remarkMaxWidth, 0)
                        setSpan(alertIndent, 0, length, 0)
                    }
                }
        }
    }
}
