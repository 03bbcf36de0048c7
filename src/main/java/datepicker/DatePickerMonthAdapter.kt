/*
 * Shows one row per month from the constraints' start month through the end month, each row a
 * title over a seven-column day grid. Binding sizes the row from the month's week count. It then
 * either reuses the grid's DatePickerAdapter when that adapter already shows the same month,
 * redrawing only days whose selection may have changed, or installs a new one. View holders push
 * tapped, in-range days into selectionSubject for whoever subscribes.
 */
package datepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bindings.MonthBinding
import app.datepicker.DatePickerAdapter
import app.util3.ViewFinder
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonthGridView
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/** A [RecyclerView.Adapter] which displays the months allowed by the [DatePickerConstraints]. */
class DatePickerMonthAdapter(
  val datePickerConstraints: DatePickerConstraints,
  val datePickerMode: DatePickerMode,
  val clock: Clock
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A PublishSubject only delivers to observers that are subscribed at the time a day is emitted.
   */
  val selectionSubject = PublishSubject.create<Any>()

  init {
    setHasStableIds(true)
  }

  override fun getItemCount(): Int {
    // The count is inclusive: a start in January and an end in March give 2 months between, so 3
    // items.
    return ChronoUnit.MONTHS.between(datePickerConstraints.start.firstOfMonth, datePickerConstraints.end.firstOfMonth).toInt() + 1
  }

  override fun getItemId(position: Int): Long {
    // The epoch millis of each month's first day are unique per month and back the stable ids
    // enabled in init.
    return datePickerConstraints.start.plus(position).firstOfMonth.toInstant().toEpochMilli()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as MonthViewHolder
    val month = datePickerConstraints.start.plus(position)
    val fill = datePickerMode

    val root = holder.binding.root as LinearLayout
    // Counts rows from the week start on or before the 1st to the week start strictly after the
    // last day. For example, with weeks starting on Monday, a 28-day month whose 1st is a Monday
    // spans from the 1st to the Monday after the 28th, so 4 weeks.
    val begin = month.firstOfMonth.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
    val endInclusive = month.firstOfMonth.plusDays(month.lengthOfMonth - 1L).with(TemporalAdjusters.next(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
    val weeks = ChronoUnit.WEEKS.between(begin, endInclusive).toInt()

    val day_cell_height = root.context.resources.getDimensionPixelSize(R.dimen.mtrl_calendar_day_height)
    val days_height = day_cell_height * weeks
    val day_of_week_label_height = root.context.resources.getDimensionPixelSize(R.dimen.mtrl_calendar_day_of_week_label_height)

    // The row height is the weekday label row, one extra day row and one row per week.
    root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, day_of_week_label_height + day_cell_height + days_height)

    val pattern = DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.getDefault())
    val monthYearDescriptionStr = month.firstOfMonth.format(pattern)
    holder.monthTitle.text = monthYearDescriptionStr

    val monthGrid = holder.monthGrid
    val existing = monthGrid.adapter as? DatePickerAdapter
    // When rebinding the same month, the days selected last time and the days selected now are
    // redrawn. The current list is then stored so the next rebind knows which days to clear.
    if (existing != null && month == existing.month) {
      monthGrid.invalidate()

      val mgAdapter = monthGrid.adapter as? DatePickerAdapter
      mgAdapter?.apply {
        for (item in selectedDates as List<ZonedDateTime>) {
          refreshDayView(monthGrid, item)
        }

        val added = mode.dates as List<ZonedDateTime>
        for (item in added) {
          refreshDayView(monthGrid, item)
        }
        selectedDates = mode.dates
      }
    } else {
      monthGrid.setAdapter(DatePickerAdapter(month, fill, datePickerConstraints, holder.adapter.clock))
      monthGrid.numColumns = 7
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val row = LayoutInflater.from(parent.context)
      .inflate(R.layout.mtrl_calendar_month_labeled_grid, parent, false)

    // Tracks which required view is missing, for the exception message.
    var missingId = R.id.month_grid
    val monthGrid = ViewFinder.findChildViewById(row, R.id.month_grid) as DatePickerMonthGridView?
    if (monthGrid != null) {
      missingId = R.id.month_title
      val monthTitle = ViewFinder.findChildViewById(row, R.id.month_title) as TextView?
      if (monthTitle != null) {
        val binding = MonthBinding(row as LinearLayout, monthGrid, monthTitle, 0)
        return MonthViewHolder(this, binding)
      }
    }
    throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(missingId))
  }
}
