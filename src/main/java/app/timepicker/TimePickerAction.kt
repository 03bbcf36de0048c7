/*
 * Routes the time picker dialog's clicks to one of six branches chosen by the integer kind:
 * confirm, cancel, step the date a day forward or back, jump to the current date, or open a
 * single-date picker. Every branch reads and writes the shared dialog fragment. The date-changing
 * branches set currentPickerDate first and only then pass getSelectedDateTime to applyDateTime.
 */
package app.timepicker

import app.config4.RemoteConfigSettings
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.validator.DatePickerValidator
import java.time.Duration
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment

/** Click handlers of the time picker dialog; [kind] selects which one runs. */
class TimePickerAction(
    @JvmField val fragment: TransitTimePickerDialogFragment,
    @JvmField val kind: Int
) : Function1<Unit, Unit> {

    override fun invoke(value: Unit) {

        when (kind) {
            0 -> {
                // Times no later than a minute from now are passed on as null
                fragment.pickerViewModel.setTime(
                    fragment.getSelectedDateTime().takeIf {
                        // The comparison is strict, so with the local now at 10:00 a selection of
                        // 10:01 becomes null, while 10:01:30 is kept.
                        it > DateTimeUtils.localNow(fragment.clock).plus(
                            Duration.ofMinutes(1L)
                        )
                    })
                fragment.dismissPicker()
            }
            1 -> {
               fragment.dismissPicker()
            }
            2 -> {
                // plusDays rolls over month and year ends, so 31 Dec steps to 1 Jan before the
                // selection is applied again.
                fragment.currentPickerDate = fragment.currentPickerDate.plusDays(1L)
                fragment.applyDateTime(fragment.getSelectedDateTime())
            }
            3 -> {
                // plusDays(-1) steps back the same way, so 1 Mar goes to the last day of February.
                fragment.currentPickerDate = fragment.currentPickerDate.plusDays(-1L)
                fragment.applyDateTime(fragment.getSelectedDateTime())
            }
            4 -> {
                val clock = fragment.clock
                // Date and time come from two separate zonedNow reads, each converted to the
                // operator zone, so the result shows the operator's wall clock, not the device
                // zone.
                fragment.currentPickerDate = DateTimeUtils.zonedNow(clock)
                    .withZoneSameInstant((fragment.getSettings() as RemoteConfigSettings).operatorZone).toLocalDate()
                fragment.applyDateTime(DateTimeUtils.zonedNow(clock)
                    .withZoneSameInstant((fragment.getSettings() as RemoteConfigSettings).operatorZone).toLocalDateTime())
            }
            else -> {
                val clock = fragment.clock

                // The picker window runs from now to now plus the configured look-ahead hours, so
                // 48 hours allows two days beyond now; both ends set the min and max months and
                // the validator.
                val now = DateTimeUtils.zonedNow(clock)
                    .withZoneSameInstant((fragment.getSettings() as RemoteConfigSettings).operatorZone)
                val to = DateTimeUtils.zonedNow(clock)
                    .plusHours((fragment.getSettings() as RemoteConfigSettings).scheduleExplorerLookAheadHours.toLong())

                // The initial selection is midnight of currentPickerDate in the operator zone, and
                // the month shown is that of the selected date-time.
                fragment.pickerListener.update(
                    SingleDateMode(
                            fragment.currentPickerDate.atStartOfDay()
                                .atZone((fragment.getSettings() as RemoteConfigSettings).operatorZone)
                        ), DatePickerConstraints(DatePickerMonth(now), DatePickerMonth(to), DatePickerMonth(
                            fragment.getSelectedDateTime().atZone((fragment.getSettings() as RemoteConfigSettings).operatorZone)), DatePickerValidator(now, to))
                )
            }
        }
    }
}
