package viewext

import android.view.View
import androidx.core.view.updateLayoutParams

/**
 * Sizes the view within the given bounds once it is laid out (posted): at least [minWidth] x
 * [minHeight], its layout size [maxWidth] x [maxHeight] (an icon's fixed box).
 */
fun View.postBounds(minWidth: Int, minHeight: Int, maxWidth: Int, maxHeight: Int) {
    post {
        minimumWidth = minWidth
        minimumHeight = minHeight
        updateLayoutParams {
            width = maxWidth
            height = maxHeight
        }
    }
}
