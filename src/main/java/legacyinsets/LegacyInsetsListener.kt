package legacyinsets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import travel.nornerio.app.activities.main.MainActivity

/**
 * Kind 24, below API 29: hands the decor view's insets to the main screen, which lays out its
 * bottom offsets from them, then lets the view apply them as usual. Other kinds are not used.
 */
class LegacyInsetsListener(private val kind: Int, private val target: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        24 -> {
            (target as MainActivity).applyInsets(insets)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        else -> throw IllegalStateException("LegacyInsetsListener kind $kind")
    }
}
