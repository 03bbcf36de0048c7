package listeners

import alerts3.RemoteConfigDelegate
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.dispatch.TaggedDispatcher
import transition.TransitionCallback

/**
 * End listener whose behaviour is selected by [kind]; kind 2 tells the callback of a fade
 * animator (alerts3.RemoteConfigDelegate kind 13) that it ended; kind 1 clears the running
 * animator of a state list animator (app.dispatch.TaggedDispatcher kind 20) once it ends.
 */
class AnimatorEndListener(val kind: Int, val owner: Any) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            val stateAnimator = owner as TaggedDispatcher
            if (stateAnimator.secondary === animation) stateAnimator.secondary = null
        }
        if (kind == 2) {
            ((owner as RemoteConfigDelegate).secondary as TransitionCallback?)?.onTransitionEnd()
        }
    }
}
