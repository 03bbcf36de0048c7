package util

import android.view.View
import app.util2.hideKeyboard as hideViewKeyboard

/** app.util2's View.hideKeyboard under the package its importers name. */
fun View.hideKeyboard() = hideViewKeyboard()
