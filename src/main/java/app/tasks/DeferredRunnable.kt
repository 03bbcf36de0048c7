package app.tasks

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

/**
 * Work posted out of a layout callback. Kind 3: after the product view's description is laid
 * out, its expand button shows only when there is more text than the collapsed two lines (the
 * text runs past two lines, or its last line is ellipsized).
 */
class DeferredRunnable(val target: View, val kind: Int, val view: View) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val description = view as TextView
                val expandButton = ViewBindings.findChildViewById<View>(target, 2131361990) ?: return
                val lines = description.lineCount
                val ellipsized = lines > 0 && (description.layout?.getEllipsisCount(lines - 1) ?: 0) > 0
                expandButton.isVisible = lines > 2 || ellipsized
            }
            else -> throw IllegalStateException("DeferredRunnable kind $kind")
        }
    }
}
