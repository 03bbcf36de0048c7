package app.util3

import androidx.viewbinding.ViewBinding

/** Runs [action] with this binding on the root view's message queue, after the current layout pass. */
fun <T : ViewBinding> T.postMain(action: (T) -> Unit) {
    root.post { action(this) }
}
