package agencydetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

/**
 * Ends the description's height animation. Animating maxHeight replaced the text's line limit
 * (a TextView keeps one of the two), so at the end the limit goes back to [maxLines] lines; the
 * text then stands at [targetHeight], the height measured for them.
 */
class MaxLinesAnimatorListener(
    private val view: TextView,
    val targetHeight: Int,
    private val maxLines: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.maxLines = maxLines
    }
}
