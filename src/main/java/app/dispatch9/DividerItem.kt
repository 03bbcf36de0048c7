package app.dispatch9

import java.io.Serializable

/** Holds the listener that DispatchTask kind 0 hands a request code and its result to. */
class DividerItem(val listener: Listener) {

    /** Receives a request code with its result. */
    fun interface Listener {
        fun onResult(code: Int, result: Serializable?)
    }
}
