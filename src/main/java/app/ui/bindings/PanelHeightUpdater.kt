/*
 * Grows a RecyclerView's height during an animation: each frame sets it to targetHeight times the
 * animated fraction, so 400 at fraction 0.25 gives 100.
 */
package app.ui.bindings

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

class PanelHeightUpdater(val target: RecyclerView, val targetHeight: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.layoutParams = target.layoutParams
            .apply {
                height = (targetHeight * animation.animatedFraction).toInt()
            }
    }
}
