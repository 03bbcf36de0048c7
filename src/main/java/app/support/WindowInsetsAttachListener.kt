package app.support

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Applies the root window insets to the [View] once it is attached to a window
 */
class WindowInsetsAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // rootWindowInsets is null until the view is attached, which is why this runs on attach.
        val currentInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
        val transformedInsets = ViewCompat.onApplyWindowInsets(view, currentInsetsCompat)
        view.dispatchApplyWindowInsets(transformedInsets.toWindowInsets())
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
