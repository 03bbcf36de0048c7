package views

import android.view.View
import app.util2.postDelayedRun as showKeyboardDelayed

/** Shows the keyboard for [view] (app.util2's View.postDelayedRun), as the gifting screen calls it. */
fun postDelayedRun(view: View) = view.showKeyboardDelayed()
