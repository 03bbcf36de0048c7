/*
 * Turns each value a DataCollectionFragment stream emits into one of ten actions, picked by the
 * actionId fixed at construction, so one class can serve as many separate RxJava consumers.
 * Branches 0 to 3 call the navigation controller for the fragment's container, and branch 2 first
 * builds date picker limits from the view model's clock and the remote config. The other branches
 * redraw fields on the fragment's binding from the emitted value. Every branch that reads the
 * value casts it to the type it expects, so each observer must be subscribed to a stream of that
 * type or the cast throws.
 */
package app.interop

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.navigation.f_2
import app.config4.RemoteConfigSettings
import app.navigation.ActivityScopeHolder
import app.reservations2.TripSearchViewModel
import app.stops.getStopDisplayName
import app.util2.BundleUtils
import app.util.DateTimeUtils
import app.util2.SpannableUtils
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.validator.DatePickerValidator
import io.reactivex.rxjava3.functions.Consumer
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Optional
import travel.nornerio.app.R
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment

/**
 * Any actionId outside 0 to 8 falls to the last branch, which casts the value to Optional and
 * enables the submit button only when the Optional holds a value.
 */
class DataCollectionObserver(private val dataCollectionFragment: DataCollectionFragment,
                                     private val actionId: Int) : Consumer<Any> {

    /**
     * Branches 0, 1 and 3 ignore t; every other branch casts it without a null check, so a null
     * value throws there.
     */
    override fun accept(t: Any?) {
        val fragment = dataCollectionFragment
        when (actionId) {
            0 -> {
                // f_2.b is called again on every emission with the coordinator's activity and the
                // container view id; the coordinator must be an ActivityScopeHolder or the cast
                // throws.
                val navController = f_2.b((fragment.coordinator as ActivityScopeHolder).activity,
                        R.id.fragment_container_view)
                // navigate only while the data collection screen is the current destination
                if (navController.h()?.w0 == 2131362215) {
                    navController.m(R.id.data_collection_to_route_search, null)
                }
            }
            1 -> {
                val navController = f_2.b((fragment.coordinator as ActivityScopeHolder).activity,
                        R.id.fragment_container_view)
                if (navController.h()?.w0 == 2131362215) {
                    navController.m(R.id.data_collection_to_date_selector, null)
                }
            }
            2 -> {
                val mode = t as DatePickerMode
                // minDate is today plus the lock days and maxDate is now plus the window days, so
                // with 2 lock days and 30 window days the valid range runs from today+2 to
                // today+30; the clock is read twice, once for each bound.
                val today = DateTimeUtils.zonedNow((fragment.viewModel as TripSearchViewModel).clock)
                val minDate = today.plusDays(
                        (fragment.configManager.config as RemoteConfigSettings).reservationsLockDays)
                val maxDate = DateTimeUtils.zonedNow((fragment.viewModel as TripSearchViewModel).clock)
                        .plusDays((fragment.configManager.config as
                                RemoteConfigSettings).reservationsWindowDays.toLong())
                val startMonth = DatePickerMonth(minDate)
                // When minDate and maxDate are less than one whole month apart, the last month is
                // moved one month past maxDate. For example, with 2 lock days and 20 window days,
                // MONTHS.between is 0, so endMonth falls a month after maxDate; with 60 window
                // days it is 1 or more and endMonth stays on maxDate.
                val endMonth = maxDate.plusMonths(if (0L <= ChronoUnit.MONTHS.between(minDate, maxDate) && ChronoUnit.MONTHS.between(minDate, maxDate) < 1L) 1L else 0L)
                val endMonth2 = DatePickerMonth(endMonth)
                // The default month is built from minDate, the same date as startMonth, so the
                // picker's default month is its first month.
                val defaultMonth = DatePickerMonth(minDate)
                val validator = DatePickerValidator(minDate, maxDate)
                val constraints = DatePickerConstraints(startMonth, endMonth2, defaultMonth, validator)
                val navController = f_2.b((fragment.coordinator as ActivityScopeHolder).activity,
                        R.id.fragment_container_view)
                if (navController.h()?.w0 == 2131362215) {
                    // Only single and range modes have a picker route. Any other DatePickerMode
                    // subtype throws, but only once the destination check above has passed.
                    val id = when (mode) {
                        is SingleDateMode -> R.id.data_collection_to_single_date_picker
                        is RangeDateMode -> R.id.data_collection_to_range_date_picker
                        else -> throw IllegalArgumentException(mode.javaClass.toString() + " is not supported")
                    }

                    val pair = Pair("PICKER_THEME_KEY", 2132083603)

                    // The picker receives theme, mode and constraints in the argument bundle under
                    // plain string keys, so whatever reads them must use the same keys.
                    navController.m(id, BundleUtils.bundleOf(pair, Pair("PICKER_MODE_KEY", mode),
                            Pair("PICKER_CONSTRAINTS_KEY", constraints)))
                }
            }
            3 -> {
                val navController = f_2.b((fragment.coordinator as ActivityScopeHolder).activity,
                        R.id.fragment_container_view)
                if (navController.h()?.w0 == 2131362215) {
                    navController.m(R.id.data_collection_to_passenger_selector, null)
                }
            }
            // The wrapped DataCollectionFunctions with id 0 runs only when the Optional holds a
            // value; an empty Optional changes nothing.
            4 -> (t as Optional<*>).ifPresent(FunctionConsumer(DataCollectionFunctions(fragment, 0)))
            5 -> {
                // Tab index 0 goes with SingleDateMode and index 1 with RangeDateMode; any other
                // mode leaves the tabs, fields and hint unchanged.
                val datePickerMode = t as DatePickerMode
                if (datePickerMode is SingleDateMode) {
                    val tabLayout = fragment.binding.tabLayout
                    val tab = fragment.binding.tabLayout.h(0)
                    tab?.run { this.a = true }
                    tabLayout.l(tab, true)
                    fragment.binding.startDateField.setBoldText(datePickerMode.selectedDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)))
                    // A single date has no end, so the end field is cleared instead of keeping a
                    // range's old end date.
                    fragment.binding.endDateField.setBoldText(null)
                    val datesHint = fragment.binding.datesHint
                    // 0 and 8 are View.VISIBLE and View.GONE, so the hint shows only while no date
                    // is selected.
                    val visibility = if (datePickerMode.selectedDate == null) 0 else 8
                    datesHint.setVisibility(visibility)
                } else if (datePickerMode is RangeDateMode) {
                    val tabLayout = fragment.binding.tabLayout
                    val tab = fragment.binding.tabLayout.h(1)
                    tab?.run { this.a = true }
                    tabLayout.l(tab, true)
                    val startDateField = fragment.binding.startDateField
                    // A null range blanks both fields; a range whose second date is null fills the
                    // start field and clears the end field.
                    val str = datePickerMode.getRange()?.first?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
                    startDateField.setBoldText(str)
                    val endDateField = fragment.binding.endDateField
                    val rangeFinish = datePickerMode.getRange()
                    val str2 = rangeFinish?.second?.run { format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)) }
                    endDateField.setBoldText(str2)

                    val datesHint = fragment.binding.datesHint
                    // Unlike the single mode, the hint here depends on the whole range being null,
                    // not on whether an end date is chosen.
                    val visibility = if (datePickerMode.getRange() == null) 0 else 8
                    datesHint.setVisibility(visibility)
                }
            }
            6 -> {
                val routeOpt = t as Optional<ReservableRouteModel>
                // The stop picker is enabled only while a route is present, and branch 7 reads
                // isEnabled to choose its empty-state text colour. Route number 12 with name
                // Harbour shows as "12 Harbour".
                fragment.binding.stopPicker.isEnabled = routeOpt.isPresent
                fragment.binding.routeField.setBoldText(
                        (if (routeOpt.isPresent) {
                            val route = routeOpt.get() as ReservableRouteModel
                            "${route.number} ${route.name}"
                        } else null)
                )
            }
            7 -> {
                // The pair holds origin first and destination second; an empty Optional resets the
                // picker to its unhighlighted state.
                val stopsOpt = t as Optional<Pair<ReservableStopModel,
                        ReservableStopModel>>
                with(fragment.binding.stopPicker) {
                    if (stopsOpt.isPresent) {
                        val origin = stopsOpt.get()
                        // requireContext throws if the fragment is no longer attached when the
                        // value arrives.
                        val originName = getStopDisplayName(origin.first, fragment.requireContext())
                        val originBadge = origin.first.code
                        val destination = getStopDisplayName(origin.second, fragment.requireContext())
                        val destinationBadge = origin.second.code
                        binding.run {
                            footer.run {
                                setTextColor(activeColor)
                                // setTextColor runs first, so currentTextColor passed here is
                                // already activeColor. A nonzero stopIconResId sends the name
                                // through SpannableUtils at the footer's text size; otherwise the
                                // whole name is made bold.
                                text = if (stopIconResId != 0) {
                                    SpannableUtils.spannableWithFont(originName, context, textSize, currentTextColor,
                                            stopIconResId)
                                } else {
                                    SpannableString(originName)
                                            .apply {
                                                setSpan(StyleSpan(Typeface.BOLD), 0, originName.length,
                                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            }
                                }
                            }
                            badge.run {
                                // The origin code badge is hidden when the code is null or blank,
                                // so no empty badge is left on screen.
                                visibility = if (originBadge.isNullOrBlank()) View.GONE else View.VISIBLE
                                text = originBadge
                            }
                            subtitle.run {
                                setTextColor(activeColor)
                                text = if (stopIconResId != 0) {
                                    SpannableUtils.spannableWithFont(destination, context, textSize, currentTextColor,
                                            stopIconResId)
                                } else {
                                    SpannableString(destination)
                                            .apply {
                                                setSpan(StyleSpan(Typeface.BOLD), 0, destination.length,
                                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            }
                                }
                            }
                            // The destination layout differs from the origin's: subtitle carries
                            // the destination name and title carries its code.
                            title.run {
                                visibility = if (destinationBadge.isNullOrBlank()) View.GONE else View.VISIBLE
                                text = destinationBadge
                            }
                        }
                        highlighted = true
                    } else {
                        // The empty state restores the originText and destinationText
                        // placeholders, greyed with inactiveColor while branch 6 keeps the picker
                        // disabled.
                        highlighted = false
                        with(binding) {
                            footer.run {
                                text = originText
                                setTextColor(if (isEnabled) textColor else inactiveColor)
                            }
                            badge.run {
                                text = null
                                visibility = View.GONE
                            }
                            subtitle.run {
                                text = destinationText
                                setTextColor(if (isEnabled) textColor else inactiveColor)
                            }
                            title.run {
                                text = null
                                visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Passengers with quantity 0 are dropped and the rest are joined with spaces, so 2
            // adults, 0 children and 1 senior give "2 <adult label> 1 <senior label>". An empty or
            // all-zero list sets an empty string, not null.
            8 -> fragment.binding.passengersField
                    .setBoldText(StringBuilder().append(
                            (t as List<ReservationPassengerModel>)
                                    .filter { it.quantity > 0 }
                                    .joinToString(" ") {
                                        "${it.quantity} ${fragment.getString(when (it.label) {
                                            ReservationPassengerModel.PassengerType.ADULT -> R.string.ut_fare_adult
                                            ReservationPassengerModel.PassengerType.CHILD -> R.string.ut_fare_child
                                            ReservationPassengerModel.PassengerType.SENIOR -> R.string.ut_fare_senior
                                            ReservationPassengerModel.PassengerType.DISABLED ->
                                                R.string.ut_fare_disabled
                                        })}"
                                    }
                    ))
            else -> fragment.binding.submitButton.setEnabled((t as Optional<*>).isPresent())
        }
    }
}
