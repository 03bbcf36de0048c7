package app.util2

import android.view.View

/** Hides a progress view once its work is done. */
fun View.done() {
    visibility = View.GONE
}
