package viewext

import android.util.DisplayMetrics
import android.util.TypedValue

/** This many dp in pixels for [displayMetrics]. */
fun Int.dpToPx(displayMetrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics)
