/*
 * Adapts a nullable no-argument callback to Animator.AnimatorListener so that it runs only when an
 * animation ends; start, repeat and cancel do nothing.
 */
package app.search.state

import android.animation.Animator
import app.function.ZeroArgFunction

/**
 * Animator listener that runs the given callback when the animation ends.
 */
internal class AnimatorEndListener(
    private val onEnd: Function0<Any?>?
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(
        animation: Animator
    ) = Unit

    override fun onAnimationEnd(
        animation: Animator
    ) {
        // With a null callback, the end event does nothing.
        onEnd?.invoke()
    }

    override fun onAnimationCancel(
        animation: Animator
    ) = Unit

    override fun onAnimationStart(
        animation: Animator
    ) = Unit
}
