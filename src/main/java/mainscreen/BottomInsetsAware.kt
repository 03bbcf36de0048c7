package mainscreen

import androidx.core.graphics.Insets

/** A fragment of the main screen that keeps its content clear of the bottom navigation. */
interface BottomInsetsAware {
    /** [offset] is how far the bottom bars reach into the content; [insets] the padding to keep. */
    fun onBottomInsets(offset: Int, insets: Insets)
}
