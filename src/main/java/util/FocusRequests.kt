package util

import android.view.View
import app.util2.showKeyboard

/** Focuses the view once it is laid out (posted) and opens the keyboard on it, as the screen's first field. */
fun View.requestFocusDelayed(): Unit = showKeyboard()
