package extensions

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** Window insets of the app's edge-to-edge screens. */
object WindowInsetsUtils {
    /** [listener] handles the insets [view] receives, now and whenever they change. */
    fun doOnApplyInsets(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        ViewCompat.requestApplyInsets(view)
    }
}

/**
 * Runs [block] with the top system-bar inset (in pixels) whenever insets reach this view, as the
 * map screens' top guidelines follow it; the insets pass on unconsumed.
 */
fun View.doOnApplyWindowInsets(block: (topInset: Int) -> Unit) {
    WindowInsetsUtils.doOnApplyInsets(this) { _, insets ->
        block(insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).top)
        insets
    }
}

/** [doOnApplyWindowInsets] under the name the transit map screen uses. */
fun View.applySystemTopPadding(block: (top: Int) -> Unit) = doOnApplyWindowInsets(block)
