package app.dispatch3

import android.animation.ValueAnimator
import android.view.View

/** Animates a view's width: each animator tick (OperatorListAction kind 3) sets the width to the animated value. */
class ViewWidthAnimator(val view: View) {

    companion object {
        /** Sets the view's width to the animator's current (Int) value and lays it out again. */
        fun onUpdate(animator: ViewWidthAnimator, update: ValueAnimator) {
            val view = animator.view
            view.layoutParams = view.layoutParams.apply { width = update.animatedValue as Int }
        }
    }
}
