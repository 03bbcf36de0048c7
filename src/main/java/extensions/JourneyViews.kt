package extensions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.time.Clock
import java.time.LocalDateTime

/** Widens the view's touch target by the given pixels on each side, through its parent's TouchDelegate. */
fun View.expandTouchArea(left: Int, top: Int, right: Int, bottom: Int) {
    val parent = parent as? View ?: return
    parent.post {
        val area = Rect()
        getHitRect(area)
        area.left -= left
        area.top -= top
        area.right += right
        area.bottom += bottom
        parent.touchDelegate = TouchDelegate(area, this)
    }
}

/** The drawable (or colour, as a ColorDrawable) resource [id] for [context]. */
fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/** The current local date-time on this clock. */
fun Clock.localNow(): LocalDateTime = LocalDateTime.now(this)
