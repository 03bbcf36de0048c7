package app.datepicker

import travel.nornerio.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.C1_2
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

    lateinit var pickerStyle: C1_2
    /**
     * Captured once at construction, whereas bindDayView reads mode.getSelectedDates() on each
     * call.
     */
    var selectedDates: List<ZonedDateTime> = mode.getSelectedDates()

    /**
     * Blank leading cells plus the days of the month. For example, an offset of 3 with 30 days
     * gives 33 cells.
     */
    override fun getCount(): Int = month.getLengthOfMonth() + month.getFirstDayOffset()

    override fun getItemId(position: Int): Long {
        // The id is the row in a 7-column grid, so positions 0–6 give 0 and 7–13 give 1. All cells
        // in one row share an id.
        return position.toLong() / 7
    }

    fun getLastIndex(): Int = month.getFirstDayOffset() + month.getLengthOfMonth() - 1

    override fun getItem(position: Int): ZonedDateTime? =
        when {
            // Position equal to the offset maps to day 1. With an offset of 3, position 5 gives
            // day 3.
            position < month.getFirstDayOffset() || position > getLastIndex() -> null
            else -> month.getDateOfDay(position - month.getFirstDayOffset() + 1)
        }

    override fun hasStableIds(): Boolean = true

    override fun getView(position: Int, reuseItem: View?, parent: ViewGroup): View {
        // A new style object is built on every call and replaces the one that bindDayView reads.
        pickerStyle = C1_2(3, parent.context)
        val textView =
            reuseItem as? TextView
                ?: (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_date_picker_day, parent, false)
                    ?: throw NullPointerException("rootView")) as TextView

        val day = position - month.getFirstDayOffset()
        // Cells before day one (negative) or past the month's end are hidden and disabled.
        val hiddenItem = day !in 0 until month.getLengthOfMonth()
        when {
            hiddenItem -> {
                textView.isEnabled = false
                textView.visibility = View.GONE
            }
            day >= 0 -> {
                textView.text = (day + 1).toString()
                textView.contentDescription =
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(month.getDateOfDay(day + 1))
                textView.isEnabled = true
                textView.visibility = View.VISIBLE
            }
        }

        // Only in-month positions are bound, so hidden cells keep the state set above.
        getItem(position)?.let { bindDayView(textView, it) }
        return textView
    }

    fun bindDayView(textView: TextView, day: ZonedDateTime) = textView.apply {
        // Dates that fail the validator get the disabled styles and end up not enabled.
        if (constraints.validator.isValid(day)) {
            isEnabled = true
            // Both sides are truncated to days, so the time of day does not affect whether a day
            // counts as selected.
            if (mode.getSelectedDates().any { it.truncatedTo(ChronoUnit.DAYS) == day.truncatedTo(ChronoUnit.DAYS) }) {
                when {
                    day == ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS) -> {
                        (pickerStyle.u0 as DatePickerItemStyle).applyTo(this)
                    }
                    else -> (pickerStyle.Y as DatePickerItemStyle).applyTo(this)
                }
            } else {
                when {
                    day.truncatedTo(ChronoUnit.DAYS) == ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS) ->
                        (pickerStyle.Z as DatePickerItemStyle).applyTo(this)
                    else -> (pickerStyle.t as DatePickerItemStyle).applyTo(this)
                }
            }
        } else {
            when {
                day.truncatedTo(ChronoUnit.DAYS) == ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS) ->
                    (pickerStyle.t0 as DatePickerItemStyle).applyTo(this)
                else -> (pickerStyle.X as DatePickerItemStyle).applyTo(this)
            }
            isEnabled = false
        }
    }

    fun refreshDayView(gridView: DatePickerMonthGridView, day: ZonedDateTime) {
        // Only the month field is compared, not the year.
        if (day.month != month.getFirstOfMonth().month) return
        val adapter = gridView.adapter ?: return
        // Uses the same mapping as getItem. With an offset of 3, day 5 gives child index 7.
        val indexOfDay = day.dayOfMonth - 1 + adapter.month.getFirstDayOffset()
        bindDayView(gridView.getChildAt(indexOfDay) as TextView, day)
    }
}
