/*
 * Date picker fragment for range selection. It adds only a clock to the shared picker and builds
 * its arguments through the base class's createArgs.
 */
package co.zenbevo.android.lib.ui.datepicker

import androidx.annotation.StyleRes

import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode

import java.time.Clock

class RangeDatePickerFragment(private val clock: Clock) : DatePickerFragment<RangeDateMode>() {

    override fun getClock(): Clock = clock

    companion object {
        /**
         * Creates a new fragment with the given constraints and [RangeDateMode]
         */
        fun newInstance(datePickerConstraints: DatePickerConstraints,
                        datePickerMode: RangeDateMode,
                        @StyleRes themeResId: Int,
                        clock: Clock): RangeDatePickerFragment {
            // The clock is held in a constructor field, while the theme, mode and constraints go
            // into the arguments bundle.
            return RangeDatePickerFragment(clock).apply {
                arguments = DatePickerFragment.createArgs(themeResId, datePickerMode, datePickerConstraints)
            }
        }
    }
}
