/*
 * Draws one leg of a journey: the departure time, the start name, the mode with distance and
 * duration, an optional disruption banner, a Compose row of custom links, and a dotted vertical
 * line below the departure icon. bind fills every part from a JourneySegment. Taps leave through
 * three streams: stopClicks carries the start name and location, customLinkClicks the id of a
 * tapped link, and disruptionsClicks the banner's clicks. The link row reads customLinkItemsState,
 * so each assignment to it in bind recomposes the row.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintLayout
import compat.ContextColors
import app.ui.binding.ScreenBinding
import app.util2.KoinGlobals
import app.util2.ThemeColors
import helpers.clicks
import app.journey.JourneySegment
import app.ui.screens.CustomLinkItem
import links.CustomLinkRow
import app.format.DistanceFormatBase
import app.util3.DateTimeUtils
import app.util3.tintColor
import app.util3.JourneyFormatUtils
import app.util3.ResourceIcons
import util.customLinkIconRes
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.ui.distance.DistanceFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.format.DateTimeFormatter
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sqrt
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import travel.nornerio.app.R

/**
 * An internal view that plots the location, time and distance of a journey leg.
 */
class JourneySegmentDetailsMobilityView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), KoinComponent {
	/**
	 * This is resolved through Koin via the getKoin override below.
	 */
	private val distanceFormat: DistanceFormatBase by inject()
	private val timeFormat: DateTimeFormatter by lazy { DateTimeUtils.normalTimeFormat() }

	private val binding = ScreenBinding.inflate(LayoutInflater.from(context),this)
	private var customLinkItemsState by mutableStateOf<List<CustomLinkItem>>(emptyList())
	val customLinkClicks: Observable<String>
		get() = customLinkClicksSubject
	internal val customLinkClicksSubject = PublishSubject.create<String>()
	val disruptionsClicks: Observable<Unit>
		get() = disruptionsClicksSubject
	val stopClicks: Observable<Pair<String, LocationModel>>
		get() = stopClicksSubject
	private val stopClicksSubject = PublishSubject.create<Pair<String, LocationModel>>()

	private val linePaint = Paint().apply {
		color = ContextColors.getColor(context, R.color.grey_midtone)
		style = Paint.Style.FILL
		isAntiAlias = true
	}
	/**
	 * This must come after binding is initialised because it reads binding.disruptions; the public
	 * disruptionsClicks getter returns it.
	 */
	private val disruptionsClicksSubject = binding.disruptions.clicks()

	init {
		// A ViewGroup skips onDraw by default; this turns drawing on so the dots appear.
		setWillNotDraw(false)
		binding.innerDetailsComposable.setContent {
			CustomLinkRow(items = customLinkItemsState, onClick = { customLinkClicksSubject.onNext(it) })
		}
	}

	override fun getKoin(): Koin = KoinGlobals.getKoin()

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		val middleX = binding.departureIcon.x + binding.departureIcon.width / 2f
		val circleStartY = binding.departureIcon.bottom - resources.getDimension(R.dimen.SPACING_SMALL_MEDIUM)
		val circleEndY = binding.innerDetailsComposable.bottom + resources.getDimension(R.dimen.SPACING_SMALL)
		val diameter = resources.getDimension(R.dimen.SPACING_MEDIUM)

		// dx is always zero, so every dot shares the icon's centre x and the line runs straight
		// down.
		val dx = middleX - middleX
		val dy = circleEndY - circleStartY

		val length = sqrt((dx * dx + dy * dy).toDouble())
		// This is the number of intervals. For a 100 px gap and a 10 px diameter, floor(100 / 10 -
		// 1) = 9, which gives a step of about 11.1 px.
		val steps = floor(length / diameter - 1)

		val xStep = dx / steps
		val yStep = dy / steps

		var x = middleX + xStep
		var y = circleStartY + yStep
		val points = mutableListOf<Pair<Float, Float>>()
		// This draws steps - 1 dots, 8 in that example, at 11.1 to 88.9 px below the start. A gap
		// under three diameters gives a count of zero or less, and nothing is drawn.
		repeat(steps.roundToInt() - 1) {
			points += x.toFloat() to y.toFloat()
			x += xStep
			y += yStep
		}
		points.forEach { (x, y) -> canvas.drawCircle(x, y, resources.getDimension(R.dimen.SPACING_XSMALL), linePaint) }
	}

	fun bind(
		model: JourneySegment,
		timeWidth: Int?,
		transitIcon: Boolean,
		tintColor: Int?,
		shortDistance: Boolean,
		hideCustomLinksLabel: Boolean
	) {
		binding.subtitle.apply {
			text = model.departureTime.format(timeFormat)

			// When given, this fixes the time text's width to that value; otherwise the layout's
			// own width stays.
			timeWidth?.let {
				layoutParams.width = it
				invalidate()
			}
		}

		binding.departureJoin.apply {
			tintColor?.let { this.tintColor = it }
			visibility = if (tintColor != null) VISIBLE else GONE
		}
		binding.departureIcon.apply {
			// INVISIBLE rather than GONE keeps the icon's space, and onDraw takes the dots'
			// position from that icon.
			visibility = if (transitIcon) VISIBLE else INVISIBLE
		}

		val name = model.start.displayName()

		binding.title.apply {
			text = name

			// Handle clicks on tappable content
			setOnClickListener {
				stopClicksSubject.onNext(binding.title.text.toString() to model.start.location)
			}

			// This is set after setOnClickListener, which makes the view clickable; here the flag
			// follows hideCustomLinksLabel.
			isClickable = !hideCustomLinksLabel
			isFocusable = !hideCustomLinksLabel
		}

		// A null link list clears the row with an empty list.
		customLinkItemsState = model.customLinks
			?.map { CustomLinkItem(label = it.label, icon = it.customLinkIconRes, id = it.url) }
			?: emptyList()

		binding.caption.apply {
			setCompoundDrawablesWithIntrinsicBounds(
				ThemeColors.resolveDrawable(context, JourneyFormatUtils.getModeSortOrder(model.mode)),
				null,
				null,
				null
			)
			// The template gets the formatted distance first and the duration second.
			text = String.format(
				context.getString(R.string.availableJourneyListModeDetailsNotWalking),
				DistanceFormatter.formatDistance(distanceFormat, model.distance.toFloat(), shortDistance),
				JourneyFormatUtils.formatDuration(model, context)
			)
		}

		binding.disruptions.apply {
			val maybeDisruption = model.displayDisruption
			if (maybeDisruption != null) {
				// The title is preferred; the body is shown only when the title is null.
				disruptionText = maybeDisruption.title ?: maybeDisruption.body
				disruptionColor = ContextColors.getColor(context, ResourceIcons.severityColor(maybeDisruption.severity))
				disruptionIcon = ThemeColors.resolveDrawable(context, ResourceIcons.severityIcon(maybeDisruption.severity))

				visibility = VISIBLE
			} else {
				visibility = GONE
			}
		}
	}

	companion object {
		/** The custom link items the view shows now (ComposeContentLambda kind 8 reads them). */
		@JvmStatic
		fun customLinkItemsOf(view: JourneySegmentDetailsMobilityView): List<CustomLinkItem> = view.customLinkItemsState
	}
}
