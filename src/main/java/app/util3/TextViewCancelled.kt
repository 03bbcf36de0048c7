package app.util3

import android.graphics.Paint
import android.widget.TextView

/** Whether the text is struck through, as a cancelled service's time is shown. */
var TextView.isCancelled: Boolean
    get() = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
    set(value) {
        paintFlags = if (value) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
