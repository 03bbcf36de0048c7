/*
 * Date picker fragment for single-date selection. It supplies a clock and passes the remaining
 * settings through the shared argument bundle.
 */
package co.zenbevo.android.lib.ui.datepicker

import androidx.annotation.StyleRes

import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode

import java.time.Clock

class SingleDatePickerFragment(
    private val clock: Clock
) : DatePickerFragment<SingleDateMode>() {
    override fun getClock(): Clock = clock

    companion object {
        /**
         * Creates a new fragment with the given constraints and [SingleDateMode]
         */
        fun newInstance(datePickerConstraints: DatePickerConstraints,
                        datePickerMode: SingleDateMode,
                        @StyleRes themeResId: Int,
                        clock: Clock): SingleDatePickerFragment {
            // Only the clock lives outside the arguments; onCreate restores everything else from
            // the bundle.
            return SingleDatePickerFragment(clock).apply {
                arguments = DatePickerFragment.createArgs(themeResId, datePickerMode, datePickerConstraints)
            }
        }
    }
}
