package extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util2.ThemeColors

/** Sets the view's margins (pixels); a view whose layout params carry no margins is left as it is. */
fun View.applyMargin(start: Int, top: Int, end: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    params.bottomMargin = bottom
    layoutParams = params
}

/** A text colour that reads well on this background colour. */
fun Int.contrastingTextColor(context: Context): Int = ThemeColors.contrastingTextColor(this, context)
