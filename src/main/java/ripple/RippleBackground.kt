package ripple

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import graphics.Renderer

/**
 * The ripple drawable behind a [RippleView] (Compose's UnprojectedRipple): a bounded ripple is
 * masked to its bounds by a white mask; an unbounded one has no mask and reports itself projected
 * only while its dirty bounds are read, so it draws outside the view without being projected onto
 * an ancestor. [rippleColor] and [rippleRadius] are the last colour and radius RippleView set.
 */
class RippleBackground(private val bounded: Boolean) : RippleDrawable(
    ColorStateList.valueOf(android.graphics.Color.BLACK),
    null,
    if (bounded) ColorDrawable(android.graphics.Color.WHITE) else null
) {
    var rippleColor: Renderer? = null
    var rippleRadius: Int? = null
    private var projected = false

    override fun isProjected(): Boolean = projected

    override fun getDirtyBounds(): Rect {
        if (!bounded) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        projected = false
        return dirtyBounds
    }
}
