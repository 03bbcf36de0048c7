/*
 * Sets a view's visibility when a fade animation starts or ends.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

// type 0 toggles visibility only; other types hide the view at the end and restore its alpha
internal class FadeListener(val mainView: View, val type: Int, val isFadeIn: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Showing the view at the start lets a fade-in be seen, while a fade-out hides it only
        // once finished.
        if (type == 0) {
            if (isFadeIn) {
                mainView.visibility = View.VISIBLE
            }
        } else {
            super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (type == 0) {
            if (!isFadeIn) {
                mainView.visibility = View.INVISIBLE
            }
        } else {
            // For other types, a fade-in ends with the view GONE and a fade-out ends with it
            // INVISIBLE.
            if (isFadeIn) {
                mainView.visibility = View.GONE
            } else {
                if (!isFadeIn) {
                    mainView.visibility = View.INVISIBLE
                }
            }
            // Alpha goes back to 1 so the hidden view is opaque when it is next shown.
            mainView.alpha = 1.0f
        }
    }
}
