package ripple

import android.graphics.drawable.RippleDrawable

/** Sets a ripple drawable's radius in px (RippleDrawable.setRadius, API 23+), for RippleView. */
object AttachListener {
    @JvmStatic
    fun setRadius(ripple: RippleDrawable, radius: Int) {
        ripple.radius = radius
    }
}
