/*
 * Renders one trip card that shows either a booked reservation or a trip that can still be booked,
 * with start and end times, stops, route name, duration, day count and passenger or seat details.
 * The init block inflates the layout into this view and checks that every required child exists.
 * It then packs the used children into a binding, which the two bind methods fill from their
 * models. Each bind method resets the visibility of the date, capacity and cancel views it uses,
 * so a reused card does not keep them from an earlier bind. onDraw paints the route marker from
 * the laid-out positions of the two time texts, and setEnabled dims the texts while onDraw
 * switches the marker colour.
 */
package travel.nornerio.app.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import co.zenbevo.android.lib.reservations_api.model.ReservableStatusModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel
import co.zenbevo.android.lib.reservations_api.model.ReservationStatusModel
import androidx.core.content.ContextCompat as ColorResolver
import colors.ColorResolver as ColorStateListResolver
import com.google.android.material.button.MaterialButton
import config.ConfigScope
import databinding.ReservationItemBinding
import androidx.appcompat.content.res.AppCompatResources
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.floor
import kotlin.math.sqrt
import app.config4.RemoteConfigSettings
import travel.nornerio.app.R
import app.util3.TextViewUtils
import app.util3.ViewFinder
import util.formatDate
import util.formatTime
import util.formatTimeSpan
import util.getStopDisplayName
import util.isWithinGracePeriod

/**
 * Constructed with an AttributeSet, and the default style attribute is always 0, so no theme style
 * attribute is looked up for this view.
 */
class ReservationItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    companion object

    /**
     * Assigned once in init, after every lookup has succeeded; the bind methods, onDraw and
     * setEnabled all reach the child views through it.
     */
    val binding: ReservationItemBinding

    /**
     * Shared by every onDraw call, which resets its style, stroke width and colour before each
     * use, so settings from an earlier draw never carry over into the ring.
     */
    private val dotPaint: Paint

    /**
     * Read from resources on every access rather than cached; only init reads it.
     */
    private val reservationElevation: Float
        get() = context.resources.getDimension(R.dimen.default_reservation_elevation)

    init {
        // attachToRoot is true, so the layout's children are added under this ConstraintLayout,
        // where the lookups below search for them.
        LayoutInflater.from(context).inflate(R.layout.reservation_item_view, this, true)

        // Builds the exception for an absent child, naming the id's full resource name, so a
        // layout that lacks a view fails during construction rather than at first bind.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // The barriers, guidelines, space and imageNornerio are looked up only to confirm they
        // exist; their results are discarded and they are not part of the binding.
        ViewFinder.findChildViewById<Barrier>(this, R.id.barrierStopSubText)
            ?: throw missingView(R.id.barrierStopSubText)
        ViewFinder.findChildViewById<Barrier>(this, R.id.barrierStopText)
            ?: throw missingView(R.id.barrierStopText)
        ViewFinder.findChildViewById<Barrier>(this, R.id.barrierTimeSubText)
            ?: throw missingView(R.id.barrierTimeSubText)

        val buttonCancel = ViewFinder.findChildViewById<MaterialButton>(this, R.id.buttonCancel)
            ?: throw missingView(R.id.buttonCancel)
        val decorationFirst = ViewFinder.findChildViewById<ImageView>(this, R.id.decorationFirst)
            ?: throw missingView(R.id.decorationFirst)
        val decorationSecond = ViewFinder.findChildViewById<ImageView>(this, R.id.decorationSecond)
            ?: throw missingView(R.id.decorationSecond)
        val groupCapacity = ViewFinder.findChildViewById<Group>(this, R.id.groupCapacity)
            ?: throw missingView(R.id.groupCapacity)
        ViewFinder.findChildViewById<Guideline>(this, R.id.guideline)
            ?: throw missingView(R.id.guideline)
        ViewFinder.findChildViewById<Guideline>(this, R.id.guideline1)
            ?: throw missingView(R.id.guideline1)
        val imageStatus = ViewFinder.findChildViewById<ImageView>(this, R.id.imageStatus)
            ?: throw missingView(R.id.imageStatus)
        ViewFinder.findChildViewById<ImageView>(this, R.id.imageNornerio)
            ?: throw missingView(R.id.imageNornerio)
        ViewFinder.findChildViewById<Space>(this, R.id.space)
            ?: throw missingView(R.id.space)
        val textAdultCapacity = ViewFinder.findChildViewById<TextView>(this, R.id.textAdultCapacity)
            ?: throw missingView(R.id.textAdultCapacity)
        val textStatus = ViewFinder.findChildViewById<TextView>(this, R.id.textStatus)
            ?: throw missingView(R.id.textStatus)
        val textChildCapacity = ViewFinder.findChildViewById<TextView>(this, R.id.textChildCapacity)
            ?: throw missingView(R.id.textChildCapacity)
        val textDate = ViewFinder.findChildViewById<TextView>(this, R.id.textDate)
            ?: throw missingView(R.id.textDate)
        val textDay = ViewFinder.findChildViewById<TextView>(this, R.id.textDay)
            ?: throw missingView(R.id.textDay)
        val textDestination = ViewFinder.findChildViewById<TextView>(this, R.id.textDestination)
            ?: throw missingView(R.id.textDestination)
        val textDestinationSub = ViewFinder.findChildViewById<TextView>(this, R.id.textDestinationSub)
            ?: throw missingView(R.id.textDestinationSub)
        val textDuration = ViewFinder.findChildViewById<TextView>(this, R.id.textDuration)
            ?: throw missingView(R.id.textDuration)
        val textDestinationTime = ViewFinder.findChildViewById<TextView>(this, R.id.textDestinationTime)
            ?: throw missingView(R.id.textDestinationTime)
        val textError = ViewFinder.findChildViewById<TextView>(this, R.id.textError)
            ?: throw missingView(R.id.textError)
        val textOrigin = ViewFinder.findChildViewById<TextView>(this, R.id.textOrigin)
            ?: throw missingView(R.id.textOrigin)
        val textOriginSub = ViewFinder.findChildViewById<TextView>(this, R.id.textOriginSub)
            ?: throw missingView(R.id.textOriginSub)
        val textTripName = ViewFinder.findChildViewById<TextView>(this, R.id.textTripName)
            ?: throw missingView(R.id.textTripName)
        val textOriginTime = ViewFinder.findChildViewById<TextView>(this, R.id.textOriginTime)
            ?: throw missingView(R.id.textOriginTime)

        // Arguments are positional, so their order alone decides which view backs which binding
        // property; swapping two views of the same type would still compile.
        binding = ReservationItemBinding(
            this,
            buttonCancel,
            decorationFirst,
            decorationSecond,
            groupCapacity,
            imageStatus,
            textAdultCapacity,
            textStatus,
            textChildCapacity,
            textDate,
            textDay,
            textDestination,
            textDestinationSub,
            textDuration,
            textDestinationTime,
            textError,
            textOrigin,
            textOriginSub,
            textTripName,
            textOriginTime
        )

        // Anti-aliasing keeps the small ring and dots round; colour and style are set later, in
        // onDraw.
        dotPaint = Paint().also { it.isAntiAlias = true }

        // Older platforms need software rendering for these images
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            decorationSecond.setLayerType(LAYER_TYPE_SOFTWARE, null)
            decorationFirst.setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        // Runs after the superclass constructor has read the attributes, so these values replace
        // any background, elevation or minHeight given through the AttributeSet.
        background = AppCompatResources.getDrawable(context, R.drawable.reservation_item_background)
        elevation = reservationElevation
        minHeight = resources.getDimensionPixelSize(R.dimen.reservation_min_height)
    }

    /**
     * ChronoUnit.DAYS.between counts whole days, so a trip from 22:00 to 06:00 the next morning
     * gives 0 and hides textDay, while 22:00 to 23:00 two days later gives 2. The plural string is
     * still formatted for 0 or a negative count, but the view is then GONE.
     */
    fun showDayCount(
        dateTime: ZonedDateTime,
        endDateTime: ZonedDateTime
    ) {
        val dayCount = ChronoUnit.DAYS.between(dateTime, endDateTime)
        // The same count picks the plural form and fills the format argument.
        val quantityString = context.resources.getQuantityString(
            R.plurals.reservation_multiday_text,
            dayCount.toInt(),
            dayCount.toInt()
        )
        binding.textDay.text = quantityString
        binding.textDay.visibility = if (dayCount > 0) VISIBLE else GONE
    }

    /**
     * Applies start and end margins on every attach, overriding any the parent set. The cast
     * throws ClassCastException if the parent's layout params carry no margins.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen.app_normal_gap)
            marginEnd = resources.getDimensionPixelOffset(R.dimen.app_normal_gap)
            // Assigning the params back goes through setLayoutParams, which requests a new layout
            // so the changed margins take effect.
            layoutParams = this
        }
    }

    // Draws the origin ring, the destination dot and the dotted line between them
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Read once and used for both markers, so the ring and the dot always sit on the same side
        // of their time texts.
        val isRightToLeft = layoutDirection == LAYOUT_DIRECTION_RTL

        val displayMetrics = context.resources.displayMetrics

        // The ring sits right of the time text, at half the origin text's start margin, in the
        // middle of the gap. For example, right = 200 with margin 40 gives 220. In RTL the ring
        // sits left of the time text by the same offset: left = 880 gives 860. A missing margin
        // counts as 0.
        val circleX = if (isRightToLeft) {
            binding.textOriginTime.left.toFloat() - ((binding.textOrigin.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) / 2.0F
        } else {
            binding.textOriginTime.right.toFloat() + ((binding.textOrigin.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) / 2.0F
        }
        // Vertical centre of the origin time text in this view's coordinates; for top 100 and
        // bottom 140 it is 120.
        val circleY = (binding.textOriginTime.bottom - binding.textOriginTime.top) / 2.0F + binding.textOriginTime.top

        val circle2X = if (isRightToLeft) {
            binding.textDestinationTime.left.toFloat() - ((binding.textDestination.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) / 2.0F
        } else {
            binding.textDestinationTime.right.toFloat() + ((binding.textDestination.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) / 2.0F
        }
        // Same centring for the destination dot, so the line runs between the centres of the two
        // time rows.
        val circle2Y = (binding.textDestinationTime.bottom - binding.textDestinationTime.top) / 2.0F + binding.textDestinationTime.top

        // Vertical gap kept clear between each marker and the line's end points. Every size here
        // is converted from dp with the current density, so at density 2 this is 7 px.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3.5F, displayMetrics
        )

        // Radius of each small dot on the connecting line.
        val innerCircleRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1.5F, displayMetrics
        )
        // Radius of the filled destination dot, also reused below as the target spacing between
        // line dots.
        val dotSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5F, displayMetrics
        )

        // Radius of the origin ring; the 2 dp stroke is centred on it, so the ring reaches 5 dp
        // out, like the destination dot.
        val innerSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4F, displayMetrics
        )

        dotPaint.style = Paint.Style.STROKE
        dotPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2F, displayMetrics
        )
        // Reads isEnabled at draw time, so the markers follow setEnabled without keeping a
        // separate colour field.
        if (isEnabled) {
            dotPaint.color = ColorResolver.getColor(context, R.color.colorNormal500)
        } else {
            dotPaint.color = ColorResolver.getColor(context, R.color.colorDisabled300)
        }

        canvas.drawCircle(circleX, circleY, innerSize, dotPaint)

        // The destination dot and the line dots share the fill style and the colour just chosen;
        // only the ring is stroked.
        dotPaint.style = Paint.Style.FILL
        canvas.drawCircle(circle2X, circle2Y, dotSize, dotPaint)

        // The padding trims only the vertical ends; x still runs from the ring's centre to the
        // dot's centre.
        val startY = circleY + padding
        val endY = circle2Y - padding

        val distance = dotSize

        val deltaX = circle2X - circleX
        val deltaY = endY - startY

        // Straight-line length of the path from (circleX, startY) to (circle2X, endY).
        val d = sqrt((deltaY * deltaY + deltaX * deltaX).toDouble())

        // One fewer than the number of whole dot spacings that fit. Worked at density 1 with equal
        // x and circle centres at 50 and 150: startY is 53.5, endY is 146.5 and d is 93, so 93 / 5
        // - 1 = 17.6 gives 17 segments and a step of about 5.47 px.
        val segments = floor(d / distance - 1)
        val xStep = deltaX / segments
        val yStep = deltaY / segments

        val points = mutableListOf<Pair<Float, Float>>()

        var x = circleX + xStep
        var y = startY + yStep
        // Runs segments - 1 times, placing dots at steps 1 through segments - 1 so none lands on
        // an end point. In the example above that gives 16 dots, the last near y = 141.0. A path
        // shorter than three dot sizes gives fewer than 2 segments, and no dots are drawn.
        for (segment in 1 until segments.toInt()) {
            // x and y are Double because the steps were divided by a Double; they go back to Float
            // for the Canvas calls.
            points.add(x.toFloat() to y.toFloat())
            x += xStep
            y += yStep
        }

        points.toList().forEach { point ->
            canvas.drawCircle(
                point.first,
                point.second,
                innerCircleRadius,
                dotPaint
            )
        }
    }

    /**
     * Fills the card from a booked reservation. Times and dates use the device's default zone, so
     * the same reservation can read differently on devices set to different zones. The clock is
     * passed to isWithinGracePeriod for both the error label and the cancel button.
     */
    @SuppressLint("StringFormatMatches")
    fun bindReservation(
        reservation: ReservationModel,
        config: ConfigScope,
        clock: Clock,
        showCancel: Boolean
    ) {
        val zone = ZoneId.systemDefault()
        val dateTime = reservation.scheduledTripStartTime
        binding.textOriginTime.text = formatTime(dateTime, zone, config, context)

        val endDateTime = reservation.scheduledTripEndTime
        binding.textDestinationTime.text = formatTime(endDateTime, zone, config, context)

        val origin = reservation.origin
        // The stop indicator is joined to the name through formatted_stop_name only when it is
        // non-null and not blank; otherwise the plain stop name is shown.
        var originName = origin.stopName
        origin.stopIndicator?.takeUnless { it.isBlank() }?.let { subName ->
            originName = context.getString(R.string.formatted_stop_name, originName, subName)
        }
        binding.textOrigin.text = originName
        // Visibility follows the locality, while the text is assigned in every case, null
        // included.
        binding.textOriginSub.visibility = if (!origin.locality.isNullOrBlank()) VISIBLE else GONE
        binding.textOriginSub.text = origin.locality

        val destination = reservation.destination
        var destinationName = destination.stopName
        destination.stopIndicator?.takeUnless { it.isBlank() }?.let { subName ->
            destinationName = context.getString(R.string.formatted_stop_name, destinationName, subName)
        }
        binding.textDestination.text = destinationName
        binding.textDestinationSub.visibility = if (!destination.locality.isNullOrBlank()) VISIBLE else GONE
        binding.textDestinationSub.text = destination.locality

        binding.textDate.text = formatDate(dateTime, zone, config, context)
        // Set to visible because bindReservableTrip hides textDate when it gets no passengers, and
        // the same view may be bound by one method and then the other.
        binding.textDate.visibility = VISIBLE
        binding.textTripName.text = reservation.routeName

        showDayCount(dateTime, endDateTime)

        // The seat-availability group is shown only by bindReservableTrip, so it is hidden here
        // before the counts are set.
        binding.groupCapacity.visibility = GONE
        // Sums the counts per type; passengers of any other type add to neither total. For
        // example, two Adult entries with counts 2 and 1 give 3, and a total of 0 hides the text.
        val totalAdults = reservation.passengers.filter { it.type == ReservationPassengerTypeModel.Adult }
            .sumOf { it.count }
        binding.textAdultCapacity.text = totalAdults.toString()
        binding.textAdultCapacity.visibility = if (totalAdults > 0) VISIBLE else GONE

        val totalChildren = reservation.passengers.filter { it.type == ReservationPassengerTypeModel.Child }
            .sumOf { it.count }
        binding.textChildCapacity.text = totalChildren.toString()
        binding.textChildCapacity.visibility = if (totalChildren > 0) VISIBLE else GONE

        binding.textDuration.text = formatTimeSpan(context, dateTime, endDateTime)

        val status = reservation.status
        // Cancelled takes precedence over every other status. Otherwise the error is hidden only
        // when the status is not Expired and isWithinGracePeriod returns true; an Expired
        // reservation, or one for which that check returns false, shows the generic error label.
        if (status == ReservationStatusModel.Cancelled) {
            binding.textError.text = context.getString(R.string.reservation_status_value_cancelled)
            binding.textError.visibility = VISIBLE
        } else if (status != ReservationStatusModel.Expired && isWithinGracePeriod(reservation, config, clock)) {
            binding.textError.visibility = GONE
        } else {
            binding.textError.text = context.getString(R.string.reservation_display_label_error)
            binding.textError.visibility = VISIBLE
        }

        // The cancel button needs all three: status Reserved, isWithinGracePeriod true and the
        // caller's showCancel flag. Cancelled and Expired reservations never show it.
        val showCancelView = status == ReservationStatusModel.Reserved &&
                isWithinGracePeriod(reservation, config, clock) &&
                showCancel
        binding.buttonCancel.visibility = if (showCancelView) VISIBLE else GONE
    }

    /**
     * Fills the card from a trip that can be booked. A non-null passengers list, even an empty
     * one, shows the date and the requested counts; null shows seat availability instead. The
     * cancel button is always hidden here.
     */
    fun bindReservableTrip(
        trip: ReservableTripModel,
        config: ConfigScope,
        passengers: List<ReservationPassengerModel>?
    ) {
        val zone = ZoneId.systemDefault()
        val startDateTime = trip.scheduledTripStartTime
        binding.textOriginTime.text = formatTime(startDateTime, zone, config, context)

        val endDateTime = trip.scheduledTripEndTime
        binding.textDestinationTime.text = formatTime(endDateTime, zone, config, context)

        // Stop names come from getStopDisplayName here, whereas bindReservation builds them inline
        // from stopName and stopIndicator.
        binding.textOrigin.text = getStopDisplayName(trip.origin, context)
        binding.textOriginSub.visibility = if (!trip.origin.locality.isNullOrBlank()) VISIBLE else GONE
        binding.textOriginSub.text = trip.origin.locality

        binding.textDestination.text = getStopDisplayName(trip.destination, context)
        binding.textDestinationSub.visibility = if (!trip.destination.locality.isNullOrBlank()) VISIBLE else GONE
        binding.textDestinationSub.text = trip.destination.locality

        binding.textTripName.text = trip.routeName
        binding.buttonCancel.visibility = GONE

        binding.textDuration.text = formatTimeSpan(context, startDateTime, endDateTime)

        showDayCount(startDateTime, endDateTime)

        if (passengers != null) {

            // Show passenger counts
            binding.textDate.text = formatDate(startDateTime, zone, config, context)
            binding.textDate.visibility = VISIBLE
            binding.groupCapacity.visibility = GONE

            val totalAdults = passengers.filter { it.type == ReservationPassengerTypeModel.Adult }
                .sumOf { it.count }
            binding.textAdultCapacity.text = totalAdults.toString()
            binding.textAdultCapacity.visibility = if (totalAdults > 0) VISIBLE else GONE

            val totalChildren = passengers.filter { it.type == ReservationPassengerTypeModel.Child }
                .sumOf { it.count }
            binding.textChildCapacity.text = totalChildren.toString()
            binding.textChildCapacity.visibility = if (totalChildren > 0) VISIBLE else GONE
        } else {
            // Show seat availability
            binding.textDate.visibility = GONE

            // The count texts are hidden so that this branch shows seat availability in their
            // place.
            binding.groupCapacity.visibility = VISIBLE
            binding.textAdultCapacity.visibility = GONE
            binding.textChildCapacity.visibility = GONE

            // Only NotReservable skips the ratio. Every other status goes through the threshold
            // check, including a trip with 0 free seats, whose ratio is 0.
            if (trip.status != ReservableStatusModel.NotReservable) {
                val availableSeats = trip.availableSeats
                // This is the ratio of trip.availableSeats to trip.capacity as a double, compared against the remote
                // threshold. For example, 5 / 50 = 0.1 is below 0.2, so it shows as limited. With
                // capacity = 0 and availableSeats > 0 the ratio is Infinity and shows as available. 0 / 0 is NaN, so
                // neither branch runs and the previous status text and image stay.
                val percentAvailable = availableSeats / trip.capacity.toDouble()
                // Precondition: the ConfigScope passed in must be a RemoteConfigSettings, or this
                // cast throws ClassCastException.
                val settings = config as RemoteConfigSettings

                when {
                    percentAvailable < settings.reservationsSeatsThreshold -> {
                        // availableSeats both picks the plural form and fills the format argument,
                        // so 1 seat and 5 seats can read differently.
                        binding.textStatus.text = resources.getQuantityString(R.plurals.reservable_trip_status_limited_availability, availableSeats, availableSeats)
                        binding.imageStatus.setImageResource(R.drawable.img_reservable_trip_limited_availability)
                    }
                    percentAvailable >= settings.reservationsSeatsThreshold -> {
                        binding.textStatus.text = resources.getQuantityString(R.plurals.reservable_trip_status_available, availableSeats, availableSeats)
                        binding.imageStatus.setImageResource(R.drawable.img_reservable_trip_available)
                    }
                }
            } else {
                binding.textStatus.text = context.getString(R.string.reservable_trip_status_not_reservable)
                binding.imageStatus.setImageResource(R.drawable.img_reservable_trip_not_reservable)
            }
        }
    }

    /**
     * Dims the trip texts and the cancel button to 60 percent opacity when disabled and restores
     * full opacity when enabled; textStatus, imageStatus, textError and the decorations keep their
     * alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val alpha = if (enabled) 1f else 0.6f
        binding.run {
            textOriginTime.alpha = alpha
            textDestinationTime.alpha = alpha
            textDate.alpha = alpha

            textOrigin.alpha = alpha
            textOriginSub.alpha = alpha
            textDestination.alpha = alpha
            textDestinationSub.alpha = alpha

            textDuration.alpha = alpha
            textDay.alpha = alpha
            textTripName.alpha = alpha

            textAdultCapacity.alpha = alpha
            textChildCapacity.alpha = alpha
            buttonCancel.alpha = alpha
        }

        // Besides the alpha above, the capacity texts' compound drawables are tinted
        // colorOnSurface when enabled and colorDisabled400 when not. onDraw reads isEnabled as
        // well, so the route markers change colour on the next draw.
        val colorRes = if (enabled) R.color.colorOnSurface else R.color.colorDisabled400
        TextViewUtils.setCompoundDrawableTintList(binding.textAdultCapacity, ColorStateListResolver.getColorStateList(colorRes, context))
        TextViewUtils.setCompoundDrawableTintList(binding.textChildCapacity, ColorStateListResolver.getColorStateList(colorRes, context))
    }
}
