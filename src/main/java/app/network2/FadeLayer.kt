package app.network2

import androidx.compose.animation.core.Animatable
import app.compose.MutableValueState

/**
 * The state layer a ripple draws under its waves (Material's StateLayer): [rippleAlpha] holds the
 * alphas for hover, focus and press, [alphaAnimation] the current layer alpha, and [bounded]
 * whether the layer is clipped to its bounds.
 */
class FadeLayer(val rippleAlpha: MutableValueState<*>, val bounded: Boolean) {
    val alphaAnimation = Animatable(0f)
}
