/*
 * Waits for one layout pass of a view and then shows an info dialog at the view's visible
 * on-screen rectangle. The rectangle is moved down by the system bar top inset, and the dialog
 * uses the fragment's activity together with the given tag and label.
 */
package listeners2

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.util3.showInfoDialog as showAtRect
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment

class VisibleRectLayoutListener(val fragment: SelectOriginFragment, val tag: String, val label: String) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so it fires only once and later layouts do not open
        // the dialog again.
        view.removeOnLayoutChangeListener(this)
        val visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)

        // Move down by the top inset of the system bars (inset type 7).
        ViewCompat.getRootWindowInsets(view)?.let { visibleRect.offsetTo(visibleRect.left, visibleRect.top + it.getInsets(7).top) }
        // requireActivity throws if the fragment is not attached to an activity when the layout
        // happens.
        val activity: FragmentActivity = fragment.requireActivity()
        showAtRect(visibleRect, activity, tag, label)
    }
}
