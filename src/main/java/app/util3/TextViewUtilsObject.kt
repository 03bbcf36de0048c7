package app.util3

import android.content.res.ColorStateList
import android.widget.TextView

/** TextViewUtils.kt's helpers as the views call them: TextViewUtils.x(textView, ...). */
object TextViewUtils {
    fun setCompoundDrawableTintList(textView: TextView, tint: ColorStateList?) =
        app.util3.setCompoundDrawableTintList(textView, tint)
}
