package utils

import android.view.View
import app.util2.postBounds

/** app.util2's postBounds, under the name its importers use. */
fun View.postBounds(left: Int, top: Int, right: Int, bottom: Int): Unit = postBounds(left, top, right, bottom)
