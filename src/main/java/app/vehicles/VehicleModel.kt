package app.vehicles

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * The spring that brings a list row back to its place (translationY 0) after a pull-to-refresh
 * drag moved it.
 */
class VehicleModel(view: View) {

    private val spring = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0f)

    val isRunning: Boolean
        get() = spring.isRunning

    /** Stops the spring where it is (a new drag takes over the row), or jumps it to its end. */
    fun endAnimation(canceled: Boolean) {
        if (canceled) spring.cancel() else spring.skipToEnd()
    }

    /** Springs the row back to its place. */
    fun clear() {
        spring.animateToFinalPosition(0f)
    }
}
