/*
 * Shows the last row of a journey's details: the arrival time, the end node's name and an optional
 * subtitle, and it reports taps on the name. Callers create the view, call bind with a node, and
 * subscribe to stopClicks to get the shown name together with the node's location.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MultiRowBinding
import app.util3.DateTimeUtils
import app.util3.tintColor
import util.distinctRoutes
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel.Place
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel.TransitStop
import co.zenbevo.android.lib.location.LocationModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import travel.nornerio.app.R

/**
 * An internal view that plots the time a journey ends, and the location it ends at.
 */
class JourneySegmentDetailsDestinationView(context: Context, attrs: AttributeSet?) :
	ConstraintLayout(context, attrs, 0) {
	private val timeFormat: DateTimeFormatter by lazy { DateTimeUtils.normalTimeFormat() }

	private val binding = MultiRowBinding.inflate(LayoutInflater.from(context), this)
	val stopClicks: Observable<Pair<String, LocationModel>>
		get() = stopClicksSubject
	/**
	 * Only the name's click listener set in bind emits here; a PublishSubject replays nothing to
	 * subscribers that arrive late.
	 */
	private val stopClicksSubject = PublishSubject.create<Pair<String, LocationModel>>()

	init {
		minHeight = resources.getDimensionPixelSize(R.dimen.SPACING_LARGE)
	}

	fun bind(
		time: ZonedDateTime,
		node: JourneyNodeModel,
		timeWidth: Int?,
		tintColor: Int?,
		shortDistance: Boolean
	) {
		binding.second.apply {
			text = time.format(timeFormat)
			timeWidth?.let {
				layoutParams.width = it
				invalidate()
			}

			binding.destinationJoin.apply {
				// The tint is applied only when one is given; with null the join keeps its old
				// tint but is hidden on the next line.
				tintColor?.let { this.tintColor = it }
				visibility = if (tintColor != null) VISIBLE else GONE
			}
		}

		val name = node.displayName()
		binding.third.apply {
			text = name
			// Handle clicks on tappable content
			setOnClickListener {
				// The text is read at tap time, so the pair carries whatever name is shown at that
				// moment.
				stopClicksSubject.onNext(binding.third.text.toString() to node.location)
			}
			// This is set after setOnClickListener, which makes the view clickable, so a short
			// distance still turns taps off.
			isClickable = !shortDistance
			isFocusable = !shortDistance
		}

		// A place gives its address; a transit stop gives its distinct route names joined by
		// commas, or null when that join is blank; any other node kind gives null.
		val subtitle = when (node) {
			is Place -> node.place.address
			is TransitStop -> node.stop.routes.distinctRoutes().joinToString(", ") { it.name }.takeUnless { it.isBlank() }
			else -> null
		}

		binding.label.apply {
			text = subtitle
			visibility = if (subtitle.isNullOrBlank()) GONE else VISIBLE
		}
	}
}
