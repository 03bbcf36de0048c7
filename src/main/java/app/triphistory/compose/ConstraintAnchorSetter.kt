package app.triphistory.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.h_2
import constraints.LayoutAnchor

class ConstraintAnchorSetter(
    val anchor: LayoutAnchor,
    val kind: Int
) : Function1<ConstrainScope, Unit> {
    /**
     * Every kind runs the same steps: link to constrain.c, then tie anchor to its trailing edge
     * with 1.0f, then pass h_2.a() to c.
     */
    override operator fun invoke(constrain: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = constrain.c
                ConstrainScope.a(constrain, parent)
                ConstrainScope.b(constrain, anchor, parent.trailingEdge, 1.0f)
                constrain.c(h_2.a())
            }

            else -> {
                val parent = constrain.c
                ConstrainScope.a(constrain, parent)
                ConstrainScope.b(constrain, anchor, parent.trailingEdge, 1.0f)
                constrain.c(h_2.a())
            }
        }
    }
}
