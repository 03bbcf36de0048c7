/*
 * Supplies the cells of one month's day grid: leading offset cells are hidden, and each real day
 * shows its number and a localized description, and is styled by validity, selection and whether
 * it is today. getView rebuilds the CalendarStyle in pickerStyle on every call before binding, so
 * bindDayView and refreshDayView depend on getView having run at least once. refreshDayView
 * restyles one laid-out cell without rebinding the whole grid.
 */
package app.datepicker

import travel.nornerio.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonthGridView
import datepicker.DatePickerItemStyle
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

class DatePickerAdapter(
    val month: DatePickerMonth,
    val mode: DatePickerMode,
    val constraints: DatePickerConstraints,
    val clock: Clock,
) : BaseAdapter() {

    /**
     * Lateinit, so reading it directly, through style, or in bindDayView before the first getView
     * call throws.
     */
    lateinit var pickerStyle: CalendarStyle

    /** The styles that the month grid draws the range band with. */
    val style: CalendarStyle get() = pickerStyle

    /**
     * Captured once at construction, whereas bindDayView reads mode.getDates() on each
     * call.
     */
    var selectedDates: List<ZonedDateTime> = mode.getDates()

    /**
     * Offset cells plus one cell per day, with no trailing padding; e.g. a 30-day month with
     * offset 3 gives 33 cells.
     */
    override fun getCount(): Int = month.lengthOfMonth + month.getFirstDayOffset()

    override fun getItemId(position: Int): Long {
        // The id is the cell's position, so each cell in the grid has its own id.
        return position.toLong()
    }

    /**
     * Position of the last day's cell; with offset 3 and 30 days this is 32.
     */
    fun getLastIndex(): Int = month.getFirstDayOffset() + month.lengthOfMonth - 1

    override fun getItem(position: Int): ZonedDateTime? =
        when {
            // Offset cells and positions past the last day have no date; otherwise, with offset 3,
            // position 3 maps to day 1.
            position < month.getFirstDayOffset() || position > getLastIndex() -> null
            else -> month.getDateOfDay(position - month.getFirstDayOffset() + 1)
        }

    override fun hasStableIds(): Boolean = true

    override fun getView(position: Int, reuseItem: View?, parent: ViewGroup): View {
        // Recreated on each call from the parent's context.
        pickerStyle = CalendarStyle(parent.context)
        // A recycled view is reused only if it is a TextView; otherwise the day layout is
        // inflated, and its root must be a TextView.
        val textView =
            reuseItem as? TextView
                ?: (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_date_picker_day, parent, false)
                    ?: throw NullPointerException("rootView")) as TextView

        val day = position - month.getFirstDayOffset()
        // True for offset cells: with offset 3, position 1 gives day -2, which lies outside 0
        // until lengthOfMonth.
        val hiddenItem = day !in 0 until month.lengthOfMonth
        when {
            hiddenItem -> {
                textView.isEnabled = false
                textView.visibility = View.GONE
            }
            // Reached only for in-range days; day is zero-based, so the label and the described
            // date use day + 1.
            day >= 0 -> {
                textView.text = (day + 1).toString()
                textView.contentDescription =
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(month.getDateOfDay(day + 1))
                textView.isEnabled = true
                textView.visibility = View.VISIBLE
            }
        }

        // Offset cells get null and skip styling; for real days bindDayView may turn isEnabled
        // back off for dates outside the constraints.
        getItem(position)?.let { bindDayView(textView, it) }
        return textView
    }

    fun bindDayView(textView: TextView, day: ZonedDateTime) = textView.apply {
        // Out-of-range dates get an invalid style and are disabled; in-range dates are enabled and
        // styled first by selection, then by whether they are today.
        if (constraints.validator.isWithinRange(day)) {
            isEnabled = true
            // Matching is at day precision, so any time of day within a selected date marks the
            // cell.
            if (mode.getDates().any { it.truncatedTo(ChronoUnit.DAYS) == day.truncatedTo(ChronoUnit.DAYS) }) {
                when {
                    // Today comes from the injected clock, so a fixed clock decides which cell
                    // counts as today.
                    day.truncatedTo(ChronoUnit.DAYS) == ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS) -> {
                        (pickerStyle.selectedTodayStyle as DatePickerItemStyle).applyTo(this)
                    }
                    else -> (pickerStyle.selectedStyle as DatePickerItemStyle).applyTo(this)
                }
            } else {
                when {
                    day.truncatedTo(ChronoUnit.DAYS) == ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS) ->
                        (pickerStyle.todayStyle as DatePickerItemStyle).applyTo(this)
                    else -> (pickerStyle.itemStyle as DatePickerItemStyle).applyTo(this)
                }
            }
        } else {
            when {
                day.truncatedTo(ChronoUnit.DAYS) == ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS) ->
                    (pickerStyle.invalidTodayStyle as DatePickerItemStyle).applyTo(this)
                else -> (pickerStyle.invalidStyle as DatePickerItemStyle).applyTo(this)
            }
            // Set after the style is applied, so the cell ends disabled whatever getView set
            // earlier.
            isEnabled = false
        }
    }

    fun refreshDayView(gridView: DatePickerMonthGridView, day: ZonedDateTime) {
        // Both the month and the year fields are compared.
        if (day.month != month.firstOfMonth.month || day.year != month.firstOfMonth.year) return
        // Nothing is restyled if the grid has no adapter.
        val adapter = gridView.adapter ?: return
        // Maps the date to its child index, e.g. the 5th with offset 3 is index 7.
        val indexOfDay = day.dayOfMonth - 1 + adapter.month.getFirstDayOffset()
        bindDayView(gridView.getChildAt(indexOfDay) as TextView, day)
    }
}
