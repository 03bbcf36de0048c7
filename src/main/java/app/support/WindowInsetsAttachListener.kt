package app.support

import android.view.View
import n2.D0_2
import n2.Z_2

/**
 * Applies the root window insets to the [View] once it is attached to a window
 */
class WindowInsetsAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // rootWindowInsets is null until the view is attached, which is why this runs on attach.
        val currentInsetsCompat = D0_2.h(null, view.rootWindowInsets)
        val transformedInsets = Z_2.k(view, currentInsetsCompat)
        view.dispatchApplyWindowInsets(transformedInsets.g())
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
