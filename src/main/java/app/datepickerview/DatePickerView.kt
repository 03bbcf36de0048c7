package app.datepickerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A date picker: a list of dates whose adapter gives the date at each position. */
open class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val dateList = DateList()

    class DateList {
        var adapter: DateAdapter? = null
    }

    fun interface DateAdapter {
        fun getItem(position: Int): Any?
    }
}
