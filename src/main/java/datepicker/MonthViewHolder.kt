/*
 * Holds one month row and wires its grid's item events into the owning adapter's selectionSubject.
 */
package datepicker

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bindings.MonthBinding
import app.datepicker.DatePickerAdapter
import app.ui.observable.ViewEventObservable
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonthGridView
import java.time.ZonedDateTime
import androidx.core.view.ViewCompat

/** A ViewHolder that holds a [DatePickerMonthGridView]. */
class MonthViewHolder(
  val adapter: DatePickerMonthAdapter,
  val binding: MonthBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
  val monthTitle: TextView = binding.title as TextView
  val monthGrid: DatePickerMonthGridView = binding.grid as DatePickerMonthGridView

  init {
    ViewCompat.setAccessibilityHeading(monthTitle, true)
    // Each event position is mapped to its day through the grid's adapter, and days outside the
    // validator's range are dropped, so only selectable days reach the subject.
    ViewEventObservable(monthGrid, 3)
      .map { (monthGrid.adapter as DatePickerAdapter).getItem(it as Int)!! }
      .filter { adapter.datePickerConstraints.validator.isWithinRange(it as ZonedDateTime) }
      .subscribe(adapter.selectionSubject)
  }
}
