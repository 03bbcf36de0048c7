package app.daygrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.zenbevo.android.lib.ui.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The header row of the date picker: the seven days of the week, starting from the locale's first
 * day of the week, each shown by its narrow name and described by its full name.
 */
class DayGridAdapter : BaseAdapter() {

    private val firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    override fun getCount(): Int = 7

    override fun getItem(position: Int): DayOfWeek = firstDayOfWeek.plus(position.toLong())

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dayView = convertView as? TextView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.mtrl_calendar_day_of_week, parent, false) as TextView
        val day = getItem(position)
        dayView.text = day.getDisplayName(TextStyle.NARROW, Locale.getDefault())
        dayView.contentDescription = day.getDisplayName(TextStyle.FULL, Locale.getDefault())
        return dayView
    }
}
