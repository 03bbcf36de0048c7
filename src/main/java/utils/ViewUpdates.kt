package utils

import android.view.View

/** Runs [update] on the view's thread after the current pass, rather than at once. */
fun View.postUpdate(update: () -> Unit) {
    post { update() }
}
