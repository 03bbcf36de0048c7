package app.main

import android.view.View
import travel.nornerio.app.activities.main.MainActivity

/**
 * The main screen's banner (kind 0) or compose view (kind 1) changed height: the bottom offsets
 * depend on it, so the last insets are applied again.
 */
class LayoutChangeListener(private val activity: MainActivity, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0, 1 -> if (bottom - top != oldBottom - oldTop) activity.applyInsets(null)
            else -> throw IllegalStateException("LayoutChangeListener kind $kind")
        }
    }
}
