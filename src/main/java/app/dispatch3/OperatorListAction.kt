/*
 * Forwards each frame of a ValueAnimator to one of nine behaviours chosen by caseId, so one
 * listener class serves several unrelated views. On every frame, onAnimationUpdate casts receiver
 * to the type that case expects and writes the current animatedValue into it, or only triggers a
 * redraw. The value is read as a colour Int, a Float fraction, an Int progress or a LatLng,
 * depending on the case. If caseId and receiver don't match, the cast throws a ClassCastException
 * on the first frame.
 */
package app.dispatch3

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import app.animation.ChartAnimator
import app.charts.ChartRenderer
import app.drawables.FadeHolder
import com.google.android.gms.maps.model.Marker
import app.ui.binding.ProgressBinding
import com.google.android.gms.maps.model.LatLng
import androidx.core.widget.ImageViewCompat
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import travel.nornerio.app.activities.reserve.ReserveActivity
import travel.nornerio.app.activities.stopCalls.StopCallsFragment

// Shared animator listener; caseId selects the behaviour and receiver is the animated target.
class OperatorListAction(@JvmField val caseId: Int, @JvmField val receiver: Any?) : ValueAnimator.AnimatorUpdateListener {

        /**
         * Fixes caseId to 7 and stores the animator as the receiver, so each frame reaches the
         * chart redraw branch.
         */
        constructor(animator: ChartAnimator, view: View) : this(7, animator)

        override fun onAnimationUpdate(it: ValueAnimator) {
            when (caseId) {
                 
                0 -> {
                    val view = receiver as ImageView
                    // animatedValue must be a boxed Int colour. ColorStateList.valueOf applies
                    // that one colour to every view state.
                    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it.animatedValue as Int))
                }
                
                1 -> {
                    val holder = receiver as FadeHolder
                    val value = it.animatedValue as Float
                    // The 0..1 fraction is scaled to the 0..255 integer alpha, truncated by toInt.
                    // For example, 0.5 gives 127.5 and then 127, while holder.alpha keeps the
                    // unscaled 0.5.
                    holder.fadeView.alpha = (255f * value).toInt()
                    holder.alpha = value
                }
                
                2 -> {
                    val activity = receiver as ReserveActivity
                    val container = activity.binding.container
                    val value = it.animatedValue as Float
                    // Reads the helper's static state before applying the value
                    container.transitionAlpha = value
                }
                
                3 -> {
                    ViewWidthAnimator.onUpdate(receiver as ViewWidthAnimator, it)
                }
                
                4 -> {
                    (receiver as ProgressBinding).progressBar.progress = it.animatedValue as Int
                }
                
                5 -> {
                    val fragment = receiver as StopCallsFragment
                    // Frames can still arrive after the fragment's view is gone, so binding is
                    // only touched while a view exists.
                    if (fragment.view != null) {
                        fragment.binding.progressBar.progress = it.animatedValue as Int
                    }
                }
                
                6 -> {
                    (receiver as Marker).setPosition(it.animatedValue as LatLng)
                }
                
                7 -> {
                    // animatedValue is not read here. Each frame only invalidates the parent of
                    // the renderer's container so that it redraws.
                    val renderer = (receiver as ChartAnimator).renderer as ChartRenderer
                    (renderer.container.parent as View).invalidate()
                }
                else -> {
                    // Every caseId outside 0..7, including negative ones, lands here and is
                    // treated as the arrivals progress update.
                    val fragment = receiver as ArrivalsFragment
                    fragment.binding.progressBar.progress = it.animatedValue as Int
                }
            }
        }
    }
