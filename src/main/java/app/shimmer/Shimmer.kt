package app.shimmer

import T0.c_2
import kotlinx.coroutines.flow.l_2

internal class Shimmer(
    val state: TicketModelItem,
    val effect: ShimmerEffect,
    bounds: c_2?,
) {
    val flow: l_2 = Hf.e_2.b(bounds)

    /**
     * Equality uses only state and effect; flow, derived from bounds, is ignored, so Shimmers with
     * different bounds compare equal.
     */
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
