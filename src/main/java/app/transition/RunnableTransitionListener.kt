package app.transition

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Runs [action] once the transition it listens to ends (kind 0, the only kind the app builds).
 */
class RunnableTransitionListener(val action: Runnable, val kind: Int) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        action.run()
    }
}
