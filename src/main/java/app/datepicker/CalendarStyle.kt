package app.datepicker

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import app.util2.ThemeColors
import com.google.android.material.R as MaterialR
import datepicker.DatePickerItemStyle

/**
 * The styles of one month grid of the date picker, read from the theme's materialCalendarStyle
 * (as Material's own calendar does): the day cell styles for each state, and the paint of the band
 * drawn behind a selected range. Material has no style of its own for a selected or invalid today,
 * so those take the selected and the invalid day style.
 */
class CalendarStyle(context: Context) {
    /** A plain day; its insets also place the range band inside each row. */
    val itemStyle: DatePickerItemStyle
    val selectedStyle: DatePickerItemStyle
    val todayStyle: DatePickerItemStyle
    val selectedTodayStyle: DatePickerItemStyle
    val invalidStyle: DatePickerItemStyle
    val invalidTodayStyle: DatePickerItemStyle

    /** Fills the band behind a selected range. */
    val paint = Paint()

    init {
        val calendarStyle = TypedValue()
        check(context.theme.resolveAttribute(MaterialR.attr.materialCalendarStyle, calendarStyle, true)) {
            "The date picker's theme has no materialCalendarStyle"
        }
        val attributes = context.obtainStyledAttributes(calendarStyle.resourceId, MaterialR.styleable.MaterialCalendar)
        fun item(index: Int) = DatePickerItemStyle.fromStyle(attributes.getResourceId(index, 0), context)
        itemStyle = item(MaterialR.styleable.MaterialCalendar_dayStyle)
        selectedStyle = item(MaterialR.styleable.MaterialCalendar_daySelectedStyle)
        todayStyle = item(MaterialR.styleable.MaterialCalendar_dayTodayStyle)
        selectedTodayStyle = selectedStyle
        invalidStyle = item(MaterialR.styleable.MaterialCalendar_dayInvalidStyle)
        invalidTodayStyle = invalidStyle
        paint.color = ThemeColors.resolveColorStateList(context, attributes, MaterialR.styleable.MaterialCalendar_rangeFillColor)
            ?.defaultColor ?: 0
        attributes.recycle()
    }
}
