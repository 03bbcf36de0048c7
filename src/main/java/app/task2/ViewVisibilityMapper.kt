/*
 * Maps an Android view's visibility to an OperationState, taking alpha into account.
 */
package app.task2

import android.view.View
import app.task2.OperationState as State

/**
 * A fully transparent but visible view counts as [State.INVISIBLE].
 */
fun View.visibilityToState(): State {
    // Only a VISIBLE view whose alpha is exactly 0 skips the switch; any visibility value other
    // than the three constants throws.
    return if (alpha != 0.0f || visibility != View.VISIBLE) {
        when (visibility) {
            View.VISIBLE -> State.VISIBLE
            View.INVISIBLE -> State.INVISIBLE
            View.GONE -> State.GONE
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }
    } else {
        State.INVISIBLE
    }
}
