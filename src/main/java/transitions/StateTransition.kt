package transitions

import androidx.transition.AutoTransition

/**
 * The transition a search bar state change runs: the bar's children fade out, the bar changes
 * bounds, then the children fade in (AutoTransition). Without setDuration the transitions' own
 * default durations apply.
 */
open class StateTransition : AutoTransition() {

    /** Takes a duration in milliseconds as read from an integer resource. */
    fun setDuration(durationMs: Int): StateTransition {
        super.setDuration(durationMs.toLong())
        return this
    }
}
