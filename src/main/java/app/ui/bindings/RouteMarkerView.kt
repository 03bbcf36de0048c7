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
import app.ui.compat.ImageViewTint
import app.ui.edge.PointerEdge
import app.ui.shape.CornerSizes
import app.ui.shape.FixedCornerSize
import app.ui.shape.ShapeCorner
import app.ui.shape.ShapeEdge
import app.ui.shape.ShapeModel
import app.ui.shape.ShapedDrawable
import app.util2.ThemeColors
import app.util3.ColorUtils
import app.util3.ViewFinder
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import protocol.MarkerModel
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.RouteLozengeView
import ui.layout.ColorResolver
import ui.layout.ColorStateResolver

class RouteMarkerView(context: ContextThemeWrapper) :
    FrameLayout(context, null, 0) {

    val binding: RouteMarkerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_marker, this)
        val markerBinding = bindViews()
        setupView(markerBinding)
        binding = markerBinding
    }

    private fun bindViews(): RouteMarkerBinding {
        var id = R.id.barrier_marker
        run {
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
        clipChildren = false
        clipToPadding = false

        val pad = resources.getDimensionPixelOffset(R.dimen.horizontal_marker_padding)
        setPadding(pad, pad, pad,
            resources.getDimensionPixelOffset(R.dimen.text_padding_medium) + pad * 4)

        // Rounded background with a pointer on the bottom edge.
        val markerLayout: View = markerBinding.markerLayout
        val topEdge = ShapeEdge(0)
        val rightEdge = ShapeEdge(0)
        val leftEdge = ShapeEdge(0)
        val corner = ShapeCorner(0)
        CornerSizes.compatSize(corner)
        CornerSizes.compatSize(corner)
        CornerSizes.compatSize(corner)
        CornerSizes.compatSize(corner)
        val cornerRadius = resources.getDimension(R.dimen.corner_radius_maps_touch)
        val topLeftSize = FixedCornerSize(cornerRadius)
        val topRightSize = FixedCornerSize(cornerRadius)
        val bottomRightSize = FixedCornerSize(cornerRadius)
        val bottomLeftSize = FixedCornerSize(cornerRadius)
        val bottomEdge = PointerEdge(resources.getDimension(R.dimen.text_padding_medium),
            resources.getDimension(R.dimen.corner_radius_search_bar))
        val shapeModel = ShapeModel(0)
        shapeModel.topLeftCorner = corner
        shapeModel.topRightCorner = corner
        shapeModel.bottomRightCorner = corner
        shapeModel.bottomLeftCorner = corner
        shapeModel.topLeftCornerSize = topLeftSize
        shapeModel.topRightCornerSize = topRightSize
        shapeModel.bottomRightCornerSize = bottomRightSize
        shapeModel.bottomLeftCornerSize = bottomLeftSize
        shapeModel.topEdge = topEdge
        shapeModel.rightEdge = rightEdge
        shapeModel.bottomEdge = bottomEdge
        shapeModel.leftEdge = leftEdge
        val markerBackground = ShapedDrawable(shapeModel)
        markerBackground.setElevation(resources.getDimension(R.dimen.elevation_card))
        val strokeWidth = resources.getDimension(R.dimen.border_width_from_stop)
        val fillColor = ColorResolver.getColor(context, R.color.from_stop_border)
        markerBackground.drawableState.strokeWidth = strokeWidth
        markerBackground.invalidateSelf()
        val fillColors = ColorStateList.valueOf(fillColor)
        val shapeState = markerBackground.drawableState
        if (shapeState.fillColor !== fillColors) {
            shapeState.fillColor = fillColors
            markerBackground.onStateChange(markerBackground.state)
        }
        markerBackground.setStrokeColor(ColorStateResolver.getColorStateList(R.color.marker_border, context))
        markerLayout.background = markerBackground
    }

    fun setMarker(marker: MarkerModel) {
        val routeColor = marker.routeColor
            ?.let { ColorUtils.parseColor(it) }
            ?: context.getColor(R.color.route_default_color)
        val textColor = marker.routeTextColor
            ?.let { ColorUtils.parseColor(it) }
            ?: ThemeColors.contrastColor(
                routeColor, context)

        with(binding) {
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
                textOccupancy.setText(occupancyLevel.label)
            }

            val direction = marker.description
            if (direction == null) textDescription.visibility = View.GONE else {
                textDescription.visibility = View.VISIBLE
                // Index into the compiler's switch map for the vehicle display type.
                val descriptionRes = when (MarkerSwitchMaps.`$SwitchMap$co$zenbevo$android$lib$dvd$model$VehicleDisplayType`[marker.vehicleDisplayType.ordinal]) {
                    1 -> R.string.icon_description_direction_left
                    else -> R.string.icon_description_direction_right
                }
                textDescription.text = context.getString(descriptionRes, direction)
            }

            timeStampView.text = context.getString(
                R.string.last_updated,
                marker.lastUpdated.format(
                    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                        .withZone(ZoneId.systemDefault())
                )
            )

            viewRouteLozenge.measure(0, 0)
            val destinationView: TextView = textDestination
            val remarkMaxWidth = viewRouteLozenge.measuredWidth +
                resources.getDimensionPixelOffset(R.dimen.horizontal_marker_indent)
            destinationView.text = marker.destination
                ?.let { alert ->
                    SpannableString.valueOf(alert).apply {
                        getSpans(0, length, Any::class.java).forEach { removeSpan(it) }
                        val alertIndent = LeadingMarginSpan.Standard(
                            remarkMaxWidth, 0)
                        setSpan(alertIndent, 0, length, 0)
                    }
                }
        }
    }
}
