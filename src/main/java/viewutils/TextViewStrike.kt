package viewutils

import android.widget.TextView
import app.util3.isCancelled

/** Strikes the text through while [on] (a cancelled arrival's time): [isCancelled] under the name the arrival rows call. */
fun TextView.strikeThrough(on: Boolean) {
    isCancelled = on
}
