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
import n2.I_2

/** A ViewHolder that holds a [DatePickerMonthGridView]. */
class MonthViewHolder(
  val adapter: DatePickerMonthAdapter,
  val binding: MonthBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
  val monthTitle: TextView = binding.title as TextView
  val monthGrid: DatePickerMonthGridView = binding.grid as DatePickerMonthGridView

  init {
    I_2(R.id.mtrl_calendar_day_selector_frame, Boolean::class.javaObjectType, 0, 28, 3)
      .F(monthTitle, true)
    ViewEventObservable<Any>(monthGrid, 3)
      .m { (monthGrid.adapter as DatePickerAdapter).getItem(it as Int) }
      .t { adapter.datePickerConstraints.validator.isValid(it as ZonedDateTime?) }
      .subscribe(adapter.selectionSubject)
  }
}
