package layout

import android.view.View

/**
 * Layout listeners of the screens, one class for several kinds.
 * Kind 1 (AgencyInfoActivity's ad view, as StopCallsActivity does for its banner): a negative top
 * becomes the view's translationY as well.
 */
class LayoutChangeListener(private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            1 -> if (top < 0) v.translationY = top.toFloat()
            else -> throw IllegalStateException("LayoutChangeListener kind $kind")
        }
    }
}
