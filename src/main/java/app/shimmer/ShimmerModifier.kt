package app.shimmer

import T0.c_2
import androidx.compose.ui.node.n_2
import ui.layout.F_2
import j1.v_2

internal class ShimmerModifier(
    val area: ShimmerArea,
    val effect: ShimmerEffect
) : R0.d_2, F_2 {

    override fun v_2.f() {
        val shimmer = effect
        with(area) {
            // Nothing is drawn until both the position and the bounds are non-empty.
            if (currentPosition.e() || bounds.e()) return
            val shimmerPos = (shimmer.progress.d() as Number).toFloat()
            val distance = offset
            // Centres travel on origin: progress 0 puts the gradient at origin.x - offset/2 and
            // progress 1 at origin.x + offset/2.
            val x = T0.b_2.d(origin) + (distance * shimmerPos + -distance / 2)
            // Resetting first stops translations and rotations from piling up across frames; the
            // 15-degree rotation matches ShimmerArea's angle.
            shimmer.matrix.reset()
            shimmer.matrix.postTranslate(x, 0f)
            shimmer.matrix.postRotate(15f, T0.b_2.d(origin), T0.b_2.e(origin))
            shimmer.gradient.setLocalMatrix(shimmer.matrix)
            val drawScope = this@f.t
            val scopeSize = Y9.F_2.g(drawScope.d())
            val canvas = drawScope.X.s()
            // The finally block runs canvas.n() even when drawing the content throws.
            try {
                canvas.f(scopeSize, shimmer.overlayPaint)
                this@f.b()
                canvas.d(scopeSize, shimmer.paint)
            } finally {
                canvas.n()
            }
        }
    }

    override fun h(n: n_2) {
        val position = n.h(T0.b_2.b)
        val newBounds = c_2(
            T0.b_2.d(position), T0.b_2.e(position),
            T0.b_2.d(position) + (n.Y shr 32).toInt(),
            T0.b_2.e(position) + (n.Y and 0xffffffffL).toInt()
        )
        with(area) {
            // Recomputes only when the bounds actually change.
            if (newBounds != bounds) {
                bounds = newBounds
                update()
            }
        }
    }
}
