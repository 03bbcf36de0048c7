/*
 * Animator update listener with two modes chosen by variant: 0 resizes a RecyclerView's height,
 * and any other value sets elevation on an app bar's shape drawables. What value must hold depends
 * on the mode: a ValueAnimator for 0, a MaterialShapeDrawable otherwise.
 */
package app.ui.bindings

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable as ShapedDrawable

class ExpandAnimationListener(val group: ViewGroup, val variant: Int,
                              val value: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (variant) {
            0 -> {
                val expandedSizeIsWrapContent = value as ValueAnimator
                (group as RecyclerView).updateLayoutParams {
                    // Reads the ValueAnimator held in value, not the calling animator, so that one
                    // must animate Int heights.
                    height = expandedSizeIsWrapContent.animatedValue as Int
                }
            }
            else -> {
                val remapRefreshResults = group as AppBarLayout
                val layout = animator.animatedValue as Float
                (value as ShapedDrawable).setElevation(layout)
                // The app bar's lift-on-scroll listeners are private in the served Material, which
                // runs this update for them itself.
                (remapRefreshResults.statusBarForeground as? ShapedDrawable)?.setElevation(layout)
            }
        }
    }
}
