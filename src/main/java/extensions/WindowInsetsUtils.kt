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
