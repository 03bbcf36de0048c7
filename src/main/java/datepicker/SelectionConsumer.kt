/*
 * Receives picker events from an Rx stream and applies them to the fragment. Kind 0 takes a tapped
 * date, selects it when it is in range and refreshes the dates. Any other kind takes a
 * DatePickerMode and, when the fragment's mode is valid, publishes the result to the parent
 * fragment manager and notifies a PickerResultListener, trying the parent fragment before the
 * activity.
 */
package datepicker

import androidx.core.os.bundleOf
import co.zenbevo.android.lib.ui.datepicker.DatePickerFragment
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import io.reactivex.rxjava3.functions.Consumer
import java.time.ZonedDateTime

class SelectionConsumer(
  val fragment: DatePickerFragment<*>,
  val kind: Int
) : Consumer<Any> {

  override fun accept(obj: Any) {
    when(kind) {
      0 -> {
        dateSelected(obj as ZonedDateTime)
      }
      else -> {
        datePickerChanged(obj as DatePickerMode)
      }
    }
  }

  private fun dateSelected(day: ZonedDateTime) {
    with(fragment) {
      if (datePickerConstraints.validator.isWithinRange(day)) {
        datePickerMode.select(day)

        updateDates(true)
      }
    }
  }

  private fun datePickerChanged(days: DatePickerMode) {
    with(fragment) {
      datePickerMode.apply {
        // Validity is checked on the fragment's own mode, while the bundled value comes from
        // next() of the emitted mode.
        if(isValid()) {
          parentFragmentManager.setFragmentResult(
            "PICKER_REQUEST_KEY",
            bundleOf(
              "PICKER_RESULT_KEY" to days.next()
            )
          )

          (parentFragment as? PickerResultListener ?: activity as? PickerResultListener)?.apply {
            onPickerResult()
          }
        }
      }
    }
  }
}
