/*
 * Builds a ConstraintLayout constraint block that centres an item vertically in its parent and
 * stretches it horizontally from a given vertical anchor to the parent's end.
 */
package app.triphistory.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor as LayoutAnchor

class ConstraintAnchorSetter(
    val anchor: LayoutAnchor,
    val kind: Int
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrain: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = constrain.parent
                constrain.centerVerticallyTo(parent)
                // A bias of 1.0 pushes any spare horizontal space before the item, so it sits
                // against the parent's end. The fillToConstraints width on the next line then
                // makes it span from anchor to end.
                constrain.linkTo(anchor, parent.end, bias = 1.0f)
                constrain.width = Dimension.fillToConstraints
            }

            else -> {
                val parent = constrain.parent
                constrain.centerVerticallyTo(parent)
                constrain.linkTo(anchor, parent.end, bias = 1.0f)
                constrain.width = Dimension.fillToConstraints
            }
        }
    }
}
