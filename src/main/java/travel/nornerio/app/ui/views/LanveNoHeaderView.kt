/*
 * Shows a journey summary row: the start's name, the total duration, departure and arrival lines
 * whose wording depends on the day, and a spoken description. A list of the journey's segments is
 * supplied from outside through segmentsAdapter. set fills every text from a JourneyModel and can
 * be called again for another model, and formatSummary picks and styles the departure and arrival
 * lines.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CollectionRowBinding
import formatting.DurationFormatter
import app.util2.spannableWithFont
import app.util2.SpannedFormatter
import app.util3.DateTimeUtils
import app.util3.JourneyFormatUtils
import util.isToday
import util.isTomorrow
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel.Place
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel.TransitStop
import co.zenbevo.android.lib.ui.time.DurationFormat
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import travel.nornerio.app.R

class LanveNoHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
	private val dateTimeFormat: DateTimeFormatter by lazy { DateTimeUtils.friendlyDateTimeFormat() }
	private val timeFormat: DateTimeFormatter by lazy { DateTimeUtils.normalTimeFormat() }

	private val binding = CollectionRowBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * This passes straight through to the list's own adapter, so reading it returns whatever the
	 * list holds now.
	 */
	var segmentsAdapter: RecyclerView.Adapter<*>?
		get() = binding.collection.adapter
		set(value) {
			binding.collection.adapter = value
		}

	/** Shows the journey's segments through [adapter] (the details screen's header). */
	fun setSegmentsAdapter(adapter: app.journey.results.SegmentAdapter) {
		segmentsAdapter = adapter
	}

	init {
		setBackgroundResource(R.color.LIGHTEST)
		val padding = resources.getDimensionPixelSize(R.dimen.SPACING_MEDIUM)
		val paddingV = resources.getDimensionPixelSize(R.dimen.SPACING_SMALL)
		setPadding(padding, paddingV, padding, paddingV)
		// This lets the list and the children draw into the padding instead of being cut at its
		// edge.
		clipToPadding = false
		isFocusable = true

		(binding.collection.layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 8
		binding.collection.showClearButton = false
	}

	fun formatSummary(time: ZonedDateTime, @StringRes startRoTime: Int, @StringRes startToTime: Int, @StringRes startOnDate: Int, textSize: Float, textColor: Int): SpannedString {
		// The template is picked by day: today and tomorrow each show only the time with their own
		// string, and any other day shows date and time. The time text gets the given size, colour
		// and font, and set passes each TextView's own values so the styled time matches its
		// surrounding text.
		return when {
			time.isToday -> SpannedFormatter.format(
					context.getString(startRoTime),
					time.format(timeFormat).spannableWithFont(context, textSize, textColor, R.font.poppins_regular)
			)
			time.isTomorrow -> SpannedFormatter.format(
					context.getString(startToTime),
					time.format(timeFormat).spannableWithFont(context, textSize, textColor, R.font.poppins_regular)
			)
			else -> SpannedFormatter.format(
					context.getString(startOnDate),
					time.format(dateTimeFormat).spannableWithFont(context, textSize, textColor, R.font.poppins_regular)
			)
		}
	}

	fun set(model: JourneyModel) {
		// The first segment's start names the journey; first() throws on an empty segment list, so
		// a model needs at least one segment.
		binding.title.text = when (val start = model.segments.first().start) {
			is Place -> start.place.name
			is TransitStop -> start.stop.name
			else -> start.displayName()
		}
		// This is the duration from departure to arrival, formatted in minutes.
		binding.third.text = DurationFormatter(27, context).format(Duration.between(model.departureTime, model.arrivalTime), DurationFormat.Unit.MINUTE)
		binding.second.text = formatSummary(model.departureTime, R.string.departing_ro_time, R.string.departing_to_time, R.string.departing_on_date, binding.second.textSize, binding.second.currentTextColor)
		binding.first.text = formatSummary(model.arrivalTime, R.string.arriving_ro_time, R.string.arriving_to_time, R.string.arriving_on_date, binding.first.textSize, binding.first.currentTextColor)

		with(binding.root) {
			contentDescription = context.getString(
				R.string.a11y_alternative_journey_description,
				model.departureTime.format(timeFormat),
				model.arrivalTime.format(timeFormat),
				DurationFormatter(27, context).format(Duration.between(model.departureTime, model.arrivalTime), DurationFormat.Unit.MINUTE),
				JourneyFormatUtils.formatJourneySteps(model, context)
			)
		}
	}
}
