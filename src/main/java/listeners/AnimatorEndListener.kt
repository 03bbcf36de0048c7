package listeners

import alerts3.RemoteConfigDelegate
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import transition.TransitionCallback

/**
 * End listener whose behaviour is selected by [kind]; kind 2 tells the callback of a fade
 * animator (alerts3.RemoteConfigDelegate kind 13) that it ended.
 */
class AnimatorEndListener(val kind: Int, val owner: Any) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 2) {
            ((owner as RemoteConfigDelegate).secondary as TransitionCallback?)?.onTransitionEnd()
        }
    }
}
