/*
 * Shows one transit leg of a journey. It has a departure row with the time, the mode icon, the
 * stop name and a service summary, then the custom links drawn by a Compose child, a banner for
 * the most severe disruption, and either a duration line or an expandable list of calling points.
 * The constructor does fixed setup. Each call to bindJourneySegment fills the views again from a
 * JourneySegment. User actions leave through Rx streams: custom link ids, disruption banner taps,
 * and pairs of stop text and location. Those subjects are PublishSubjects, so subscribers only get
 * clicks made after they subscribe.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import compat.ColorLoader
import compat.DrawableLoader
import databinding.ItemStopBinding
import app.ui.binding.TransitSegmentBinding
import extensions.applyMargin
import com.jakewharton.rxbinding4.view.clicks
import extensions.contrastingTextColor
import extensions.resolveDrawable
import icons.IconProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import app.journey.JourneySegment
import app.ui.screens.CustomLinkItem
import travel.nornerio.app.R
import utils.drawableRes
import utils.formattedDuration
import utils.iconRes
import utils.parseColorOrNull
import utils.routeColor
import utils.severityColorRes
import utils.severityIconRes
import utils.tintColor

class JourneySegmentDetailsTransitView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : ConstraintLayout(context, attrs, 0) {
        // Lazy, so the short localized time style is built on first bind from the locale current
        // then, and reused for every bind after that.
        private val timeFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT) }

        private val binding = TransitSegmentBinding.inflate(LayoutInflater.from(context), this)

        // Fed by the Compose link callback set up in init, and read from outside through
        // customLinkClicks.
        internal val customLinkClicksSubject: PublishSubject<String> = PublishSubject.create()
        // Gets departure name taps and calling point taps. Both send the shown text, not a raw id,
        // paired with a location.
        val stopClicksSubject: PublishSubject<Pair<String, LocationModel>> = PublishSubject.create()

        val customLinkClicks: Observable<String>
            get() = customLinkClicksSubject

        // Compose snapshot state. Assigning it in bindJourneySegment makes the content set in init
        // recompose with the new links, so setContent only has to run once.
        private var customLinkItemsState by mutableStateOf<List<CustomLinkItem>>(emptyList())

        // Built once from the banner view, so it still works after rebinds; only visibility and
        // content change per bind.
        val disruptionsClicks: Observable<Unit> = binding.disruptions.clicks()

        val stopClicks: Observable<Pair<String, LocationModel>>
            get() = stopClicksSubject

        init {
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.size_small)
            binding.buttonStopCalls.applyMargin(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)

            // Toggles the calling point list and swaps the arrow. This is the same
            // visible-to-drawable mapping used when binding, so the icon always follows the list's
            // current state.
            binding.buttonStopCalls.setOnClickListener {
                binding.layoutStopCalls.isVisible = !binding.layoutStopCalls.isVisible
                binding.buttonStopCalls.icon =
                    context.resolveDrawable(
                        when (binding.layoutStopCalls.isVisible) {
                            true -> R.drawable.ic_expand_arrow
                            false -> R.drawable.ic_collapse_arrow
                        },
                    )
            }

            binding.customLinksCompose.setContent {
                MinimalTransitModeJourneyComposeLinks(
                    customLinks = customLinkItemsState,
                    onLinkClicked = { customLinkClicksSubject.onNext(it) },
                )
            }
        }

        // Rebinds every field and can be called again on the same view. minTimeWidth, when given,
        // fixes the time column width in pixels. A non-null at tints and shows departureJoin, and
        // null hides it. sameDirection turns off taps on the departure name.
        fun bindJourneySegment(
            model: JourneySegment,
            minTimeWidth: Int?,
            at: Int?,
            iconManager: IconProvider,
            sameDirection: Boolean,
        ) {
            val departureTime = model.departureTime
            binding.departureTimeView.text = departureTime.format(timeFormatter)
            if (minTimeWidth != null) {
                binding.departureTimeView.layoutParams.width = minTimeWidth
                binding.departureTimeView.invalidate()
            }
            if (at != null) {
                binding.departureJoin.tintColor(at)
            }
            binding.departureJoin.isVisible = at != null
            val overrideColor = model.colorHexCode
            val modeOnly = model.mode.brandColors
            // The same route color is worked out here for the line segments and the departure
            // background, and again later for each calling point row.
            binding.routeLineTop.tintColor(routeColor(context, overrideColor, modeOnly))
            binding.routeLineBottom.tintColor(routeColor(context, overrideColor, modeOnly))
            binding.departureBackground.tintColor(routeColor(context, overrideColor, modeOnly))

            val det = model.mode
            // Null when the mode has no icon or no icon text, and then the built-in mode drawable
            // is used instead.
            val image = det.icon?.text?.let { iconManager.loadDrawable(it) }

            when (image) {
                null -> {
                    // If the dimmed color parses, the icon gets a color that contrasts with it and
                    // the background takes that color. If not, the icon takes the route color over
                    // the default background.
                    val serviceText = det.icon?.dimmedTextColorHexCode?.parseColorOrNull()
                    binding.departureIcon.setImageResource(det.drawableRes)
                    binding.departureIcon.tintColor(
                        if (serviceText != null) {
                            serviceText.contrastingTextColor(context)
                        } else {
                            routeColor(context, overrideColor, modeOnly)
                        },
                    )
                    binding.departureBackground.backgroundTintList =
                        ColorStateList.valueOf(serviceText ?: context.getColor(R.color.departure_point_icon_background_default))
                }

                else -> {
                    // The loaded icon keeps its own colors because its tint is cleared. Only the
                    // background uses the parsed color, falling back to background_color.
                    binding.departureIcon.setImageDrawable(image)
                    binding.departureIcon.tintColor(null)
                    binding.departureBackground.backgroundTintList =
                        ColorStateList.valueOf(
                            det.icon?.dimmedTextColorHexCode?.parseColorOrNull() ?: context.getColor(R.color.background_color),
                        )
                }
            }

            val node = model.start
            // For a TransitStop named Central with platform 3 this gives "Central (3)". Unknown
            // gives null, which leaves the name empty.
            val displayedServiceName = when (node) {
                is JourneyNodeModel.Location -> node.name
                is JourneyNodeModel.Place -> node.address.name
                is JourneyNodeModel.TransitStop -> {
                    val platformName = node.stop.platformName
                    val stopName = node.stop.name

                    if (platformName == null) {
                        stopName
                    } else {
                        "$stopName ($platformName)"
                    }
                }

                is JourneyNodeModel.CustomLocation -> node.customLocation.name
                is JourneyNodeModel.SimpleTransitStop -> node.name
                is JourneyNodeModel.Unknown -> null
            }
            binding.departureName.text = displayedServiceName
            binding.departureName.setOnClickListener {
                // Sends nothing when the segment has no start location, even though the name still
                // shows.
                model.startLocation?.let { location ->
                    stopClicksSubject.onNext(binding.departureName.text.toString() to location)
                }
            }
            // This must come after setOnClickListener, because setting a listener makes the view
            // clickable again.
            binding.departureName.isClickable = !sameDirection
            binding.departureName.isFocusable = !sameDirection

            // The summary is read as HTML. A null summary clears the text.
            binding.serviceName.text =
                model.summary?.run {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(this)
                    }
                }

            // A null link list becomes empty, which the Compose content shows as no links. Each
            // link's url acts as its id.
            customLinkItemsState =
                model.customLinks
                    ?.map {
                        CustomLinkItem(
                            id = it.url,
                            icon = it.iconRes,
                            label = it.name,
                        )
                    }
                    .orEmpty()

            val disruptions = model.disruptions

            // A disruption with no severity counts as Medium. On a tie the first one in list order
            // is kept. An empty list gives null, which hides the banner.
            val mostImportantDisruption =
                disruptions.maxByOrNull {
                    it.severity ?: DisruptionSeverity.Medium
                }
            with(binding.disruptions) {
                if (mostImportantDisruption != null) {
                    // Uses the description when the disruption has no name.
                    setDisruptionText(mostImportantDisruption.name ?: mostImportantDisruption.description)
                    disruptionColor = ColorLoader.load(context, mostImportantDisruption.severity.severityColorRes)
                    disruptionIcon = context.resolveDrawable(mostImportantDisruption.severity.severityIconRes)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            val callingPoints = model.callingPoints
            // With no calling points, only the duration line and the bottom spacer show, and the
            // toggle button and stop list are hidden.
            if (callingPoints.isNullOrEmpty()) {
                val durationText =
                    binding.textDuration.context.getString(R.string.service_duration_formatted)
                val durationValue = model.formattedDuration(binding.textDuration.context)
                binding.textDuration.text = String.format(
                    durationText,
                    durationValue,
                )
                binding.textDuration.visibility = View.VISIBLE
                binding.buttonStopCalls.visibility = View.GONE
                binding.layoutStopCalls.visibility = View.GONE
                binding.spaceButtonBottom.visibility = View.VISIBLE
            } else {
                binding.buttonStopCalls.visibility = View.VISIBLE
                // The list's visibility is not reset here, so an expanded list stays expanded
                // across rebinds, and the icon is set to match.
                binding.buttonStopCalls.icon =
                    binding.buttonStopCalls.context.resolveDrawable(
                        when (binding.layoutStopCalls.isVisible) {
                            true -> R.drawable.ic_expand_arrow
                            false -> R.drawable.ic_collapse_arrow
                        },
                    )

                // When brandColors is true, the count includes one extra stop. For example, 3
                // calling points give a quantity of 4, and that text is put into mode_x_stops
                // together with the duration.
                val text = if (modeOnly) {
                    binding.buttonStopCalls.resources.getQuantityString(
                        R.plurals.quantity_formatted,
                        callingPoints.size + 1, callingPoints.size + 1,
                    ).run {
                        binding.buttonStopCalls.context.getString(
                            R.string.mode_x_stops,
                            this,
                            model.formattedDuration(binding.buttonStopCalls.context),
                        )
                    }
                } else {
                    binding.buttonStopCalls.resources.getString(R.string.service_stops_filtered_destination)
                }

                // The chosen text is formatted again with the duration, which fills any
                // placeholder left in it.
                binding.buttonStopCalls.text = String.format(
                    text,
                    model.formattedDuration(binding.buttonStopCalls.context),
                )
                binding.textDuration.visibility = View.GONE
                binding.spaceButtonBottom.visibility = View.GONE
                // Clears the rows from the last bind so they don't pile up.
                binding.layoutStopCalls.removeAllViews()
                callingPoints.forEach {
                    // Each row is inflated with no parent and attached below. It is tinted with
                    // the route color so it matches the departure row's line.
                    val callingPointView = ItemStopBinding.inflate(LayoutInflater.from(context), null, false)
                    val wrapper = callingPointView.wrapper
                    val circleImage = callingPointView.imageView
                    val stopName = callingPointView.stopNameView
                    val line = callingPointView.line
                    line.setBackgroundColor(routeColor(context, overrideColor, modeOnly))
                    circleImage.tintColor(routeColor(context, overrideColor, modeOnly))
                    wrapper.setBackgroundColor(routeColor(context, overrideColor, modeOnly))
                    val spannedStopName =
                        it.stopName.run {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(this)
                            }
                        }
                    stopName.text = spannedStopName
                    val stopLocation = it.location
                    // Only stops with a location get a borderless ripple and a click that sends
                    // the name and location; the others are made inert.
                    if (stopLocation != null) {
                        stopName.isClickable = true
                        stopName.isFocusable = true
                        val typedValue = TypedValue()
                        // With resolveRefs true, resourceId holds the drawable that the theme
                        // attribute points to.
                        context.theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, typedValue, true)
                        stopName.foreground =
                            DrawableLoader.load(context, typedValue.resourceId)
                        stopName.setOnClickListener {
                            stopClicksSubject.onNext(spannedStopName.toString() to stopLocation)
                        }
                    } else {
                        stopName.isClickable = false
                        stopName.isFocusable = false
                        stopName.foreground = null
                        stopName.setOnClickListener(null)
                    }
                    binding.layoutStopCalls.addView(callingPointView.root)
                }
            }
        }

        // Lets outside code read the private link state without an instance accessor.
        companion object {
            /** The custom link items the view shows now (ComposeContentLambda kind 9 reads them). */
            @JvmStatic
            fun getCustomLinkItemsOf(view: JourneySegmentDetailsTransitView): List<CustomLinkItem> = view.customLinkItemsState
        }
    }
