package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** Adds a custom accessibility action named [label] to [view] that runs [action]. */
fun addAccessibilityAction(view: View, label: CharSequence, action: () -> Unit): Int =
    ViewCompat.addAccessibilityAction(view, label) { _, _ ->
        action()
        true
    }
