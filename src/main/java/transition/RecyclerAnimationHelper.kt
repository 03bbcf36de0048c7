package transition

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** Starts a list's row transitions. */
object RecyclerAnimationHelper {
    /** Animates the changes made next under [sceneRoot] with [transition]. */
    @JvmStatic
    fun beginTransition(sceneRoot: ViewGroup, transition: Transition) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}
