package insets

import androidx.core.graphics.Insets
import mainscreen.BottomInsetsAware

/**
 * A main-screen fragment told how far the bottom bars reach into its content (MainActivity hands
 * the bottom insets to each [BottomInsetsAware] fragment).
 */
interface InsetsCallback : BottomInsetsAware {
    fun onInsetsChanged(bottomInset: Int, insets: Insets)

    override fun accept(i: Int, bundle: Insets) = onInsetsChanged(i, bundle)
}
