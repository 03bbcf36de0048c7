package app.util3

import android.content.res.ColorStateList
import android.widget.TextView
import android.content.Context
import android.graphics.Bitmap
import app.util3.createDotBitmap as drawDotBitmap

/** TextViewUtils.kt's helpers as the views call them: TextViewUtils.x(textView, ...). */
object TextViewUtils {
    fun setCompoundDrawableTintList(textView: TextView, tint: ColorStateList?) =
        app.util3.setCompoundDrawableTintList(textView, tint)

    /** The route's stop dot ([Context.createDotBitmap]): [focused] gives the larger, highlighted dot. */
    fun createDotBitmap(context: Context, indicatorColor: Int, focused: Boolean): Bitmap =
        context.drawDotBitmap(indicatorColor, focused)
}
