/*
 * Handles the journey time picker's buttons, choosing an action by the index fixed at
 * construction, and runs with a Unit argument. Index 0 publishes the chosen time to the view model
 * and closes the picker; 1 closes it; 2 and 3 move the picker date one day forward or back; 4
 * resets to today and LeaveNow; any other index opens a date picker. The shared state is the
 * fragment's currentPickerDate, which these branches read and write before asking the fragment for
 * the journey time. Every branch except the date-picker one logs an analytics event.
 */
package app.lanveno.timepicker

import app.journey.nodelist.LanveNoViewModel2
import androidx.core.os.bundleOf
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.validator.DatePickerValidator
import java.time.ZoneId
import travel.nornerio.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.resolveDateTime
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment

class JourneyTimePickerAction(
    private val fragment: JourneyTimePickerDialogFragment,
    private val index: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        when (index) {
            0 -> {
                // The unchecked cast throws ClassCastException if the fragment's view model is of
                // another type.
                val viewModel = fragment.lanveNoViewModel as LanveNoViewModel2
                val time = fragment.getJourneyTime()
                // A null time publishes nothing, but the picker still closes and the event is
                // still logged.
                if (time != null) {
                    viewModel.prioritizationSubject.onNext(time)
                }
                fragment.navigator.navigateBack()
                fragment.analyticsService.logEvent("jp_date_time_set")
            }
            1 -> {
                fragment.navigator.navigateBack()
                fragment.analyticsService.logEvent("jp_date_time_cancel")
            }
            2 -> {
                // The date is changed before getJourneyTime is called, so the time that is
                // reapplied reflects the new day; for example, a picker date of the 10th becomes
                // the 11th.
                fragment.currentPickerDate = fragment.currentPickerDate.plusDays(1)
                fragment.applyJourneyTime(fragment.getJourneyTime())
                fragment.analyticsService.logEvent("jp_date_changed") {
                    param("method", "time_picker")
                }
            }
            3 -> {
                // This moves the date back one day with no lower limit here; for example, the 10th
                // becomes the 9th.
                fragment.currentPickerDate = fragment.currentPickerDate.plusDays(-1)
                fragment.applyJourneyTime(fragment.getJourneyTime())
                fragment.analyticsService.logEvent("jp_date_changed") {
                    param("method", "time_picker")
                }
            }
            4 -> {
                // Today is read from the fragment's clock, the same clock that sets the date
                // picker's bounds.
                fragment.currentPickerDate = DateTimeUtils.today(fragment.clock)
                fragment.applyJourneyTime(JourneyTime.LeaveNow)
                fragment.analyticsService.logEvent("jp_date_time_reset")
            }
            else -> {
                // Opens the date picker, limited to the range from now to one month ahead
                val now = DateTimeUtils.now(fragment.clock)
                // The clock is read a second time, so the upper bound is one month after that
                // second reading; if now falls on the 15th, the range ends on the 15th of the next
                // month.
                val oneMonthAhead = DateTimeUtils.now(fragment.clock).plusMonths(1L)
                val pickerDate = fragment.currentPickerDate
                // The picker date is set to midnight in the device's default zone to form the date
                // that starts out selected.
                val selectedDateTime = pickerDate.atStartOfDay().atZone(ZoneId.systemDefault())
                val mode = SingleDateMode(selectedDateTime)
                val startMonth = DatePickerMonth(now)
                val endMonth = DatePickerMonth(oneMonthAhead)
                // The month shown first comes from resolving the current journey time against the
                // clock, not directly from currentPickerDate.
                val initialMonth =
                    DatePickerMonth(fragment.getJourneyTime().resolveDateTime(fragment.clock).atZone(ZoneId.systemDefault()))
                // The validator uses the same now and one-month bounds as the start and end
                // months, so the visible months and the selectable days agree.
                val validator = DatePickerValidator(now, oneMonthAhead)
                val constraints: DatePickerConstraints =
                    DatePickerConstraints(startMonth, endMonth, initialMonth, validator)
                // Navigation happens only while the time picker is the current destination, so a
                // second tap after the date picker has opened does nothing rather than navigating
                // from the wrong place.
                val navController = fragment.navigator
                    .getMainNavController()
                    ?.takeIf { it.currentDestination?.id == R.id.journeyTimePickerDialogFragment }
                if (navController != null) {
                    navController
                        .navigate(
                            R.id.action_journeyTimePickerDialogFragment_to_divergentDatePickerDialogActivity,
                            bundleOf(
                                "PICKER_THEME_KEY" to R.style.Travel_Theme_DatePicker,
                                "PICKER_MODE_KEY" to mode,
                                "PICKER_CONSTRAINTS_KEY" to constraints
                            )
                        )
                }
            }
        }
    }
}
