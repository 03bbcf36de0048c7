package touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * Expands the touch area for a view.
 *
 * @param left how many pixels to expand to left
 * @param top how many pixels to expand top
 * @param right how many pixels to expand right
 * @param bottom how many pixels to expand bottom
 */
class ExpandTouchArea(
    private val view: View,
    private val left: Int, private val top: Int, private val right: Int, private val bottom: Int,
    private val parent: ViewGroup
): Runnable {
    override fun run() {
        // The hit rect is in the parent's coordinates and only reflects the view's real position
        // after layout.
        val bounds = Rect()
        view.getHitRect(bounds)

        bounds.left -= left
        bounds.top -= top
        bounds.right += right
        bounds.bottom += bottom

        // This replaces any delegate the parent already had. For example, a 40-pixel-wide view
        // with left = right = 10 becomes 60 wide.
        parent.touchDelegate = TouchDelegate(bounds, view)
    }
}
