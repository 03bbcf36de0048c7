package windowinsets

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import travel.nornerio.app.activities.main.MainActivity

/**
 * Kind 3, API 29 and later: hands the decor view's insets to the main screen, and draws the
 * navigation bar transparent under gesture navigation (a bar no taller than its tappable part is
 * absent, so the content shows behind the gesture handle), else in [navigationBarColor], the
 * window's own colour. Other kinds are not used.
 */
class NavigationBarInsetsListener(
    private val window: Window,
    private val navigationBarColor: Int,
    private val target: Any,
    private val kind: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        3 -> {
            val gestureNavigation = insets.getInsets(WindowInsetsCompat.Type.tappableElement()).bottom == 0
            @Suppress("DEPRECATION")
            window.navigationBarColor = if (gestureNavigation) Color.TRANSPARENT else navigationBarColor
            (target as MainActivity).applyInsets(insets)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        else -> throw IllegalStateException("NavigationBarInsetsListener kind $kind")
    }
}
