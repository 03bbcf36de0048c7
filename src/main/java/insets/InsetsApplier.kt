package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Window-insets listeners of the app's screens, one per [kind]. Kind 18, the agency info screen's
 * root: the system bars' sides pad the root, and the rest goes on to the children (the app bar
 * takes the top; the host hands the bottom to the screen).
 */
class InsetsApplier(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        18 -> {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = bars.left, right = bars.right)
            insets
        }
        else -> throw IllegalStateException("InsetsApplier kind $kind")
    }
}
