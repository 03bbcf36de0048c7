package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listeners of the screens, one class for several kinds.
 * Kind 14 (AgencyInfoActivity's ad view): the status bar's height becomes the view's top padding,
 * the other sides kept; the insets are returned unconsumed so other views still get them.
 */
class WindowInsetsListener(private val kind: Int, private val target: Any?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            14 -> {
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, statusBarTop, view.paddingRight, view.paddingBottom)
                return insets
            }
            else -> throw IllegalStateException("WindowInsetsListener kind $kind")
        }
    }
}
