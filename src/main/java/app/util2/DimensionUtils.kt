package app.util2

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/** Converts density-independent pixels to whole pixels for the given display metrics. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int, displayMetrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).roundToInt()
}

/** Converts this many dp to whole pixels for [displayMetrics] (see [DimensionUtils.dpToPx]). */
fun Int.toPx(displayMetrics: DisplayMetrics): Int = DimensionUtils.dpToPx(this, displayMetrics)
