/*
 * Starts the supplied AnimatorSet on invocation.
 */
package travel.nornerio.app.ui.googleMap.manager

import android.animation.AnimatorSet

internal class StartAnimationTask(
    private val animatorSet: AnimatorSet
) {
    operator fun invoke() {
        animatorSet.start()
    }
}
