/*
 * At animation end, variant 0 hides the RecyclerView and returns its height to WRAP_CONTENT; any
 * other variant only resets the height, so the list stays visible and sizes to its content.
 */
package app.ui.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HideOnAnimationEnd(val value: RecyclerView, val variant: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (variant) {
            0 -> with(value) {
                visibility = View.GONE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else -> with(value) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
