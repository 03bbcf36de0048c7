package app.util3

import android.view.View
import androidx.core.view.doOnLayout

object ViewHelpers {
    /**
     * Runs [action] with [view] once it has been laid out: at once if it already is and no layout
     * is pending, otherwise after its next layout.
     */
    fun runAfterLayout(view: View, action: (Any?) -> Unit) {
        view.doOnLayout { action(it) }
    }
}
