/*
 * Pairs a shimmer theme and effect with a MutableStateFlow of the latest bounds, seeded from the
 * constructor argument. Equality and hashing use only state and effect, so the flow's current
 * value never affects them.
 */
package app.shimmer

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableStateFlow
import com.valentinilk.shimmer.ShimmerTheme

internal class Shimmer(
    val state: ShimmerTheme,
    val effect: ShimmerEffect,
    bounds: Rect?,
) {
    val flow: MutableStateFlow<Rect?> = MutableStateFlow(bounds)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Shimmer
        if (state != other.state) return false
        if (effect != other.effect) return false
        return true
    }

    override fun hashCode() = state.hashCode().times(31) + effect.hashCode()
}
