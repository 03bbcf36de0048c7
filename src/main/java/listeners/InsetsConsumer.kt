package listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Kind 14 consumes the insets, so the view (the main screen's bottom navigation) applies none of
 * its own: the main screen lays out the bottom offsets by hand. Other kinds are not used.
 */
class InsetsConsumer(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        14 -> WindowInsetsCompat.CONSUMED
        else -> throw IllegalStateException("InsetsConsumer kind $kind")
    }
}
