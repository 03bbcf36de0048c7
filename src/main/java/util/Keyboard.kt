package util

import android.view.View
import app.util2.hideKeyboard as hideViewKeyboard
import app.util2.postDelayedRun as showViewKeyboardLater

/** app.util2's View.hideKeyboard under the package its importers name. */
fun View.hideKeyboard() = hideViewKeyboard()

/** app.util2's View.postDelayedRun (focus and keyboard, posted) under the package its importers name. */
fun View.postDelayedRun() = showViewKeyboardLater()
