package app.triphistory.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** The trip icon of a trip history row: at the row's start, centred vertically. */
object TripIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.centerVerticallyTo(constrain.parent)
    }
}

/**
 * The leg summary of a trip history row: between the end of [start] and the start of [end], from
 * the row's top, filling the width between them. [kind] 0 is the only kind the row uses.
 */
fun ConstraintAnchorSetter(
    start: ConstrainedLayoutReference,
    kind: Int,
    end: ConstrainedLayoutReference
): (ConstrainScope) -> Unit = { constrain ->
    constrain.top.linkTo(constrain.parent.top)
    constrain.start.linkTo(start.end)
    constrain.end.linkTo(end.start)
    if (kind == 0) {
        constrain.width = Dimension.fillToConstraints
    }
}

/**
 * The details slot (fare for [kind] 0, start travel token for 1) of a trip history row: at the
 * row's top end. [anchor] is the row's reference the block is remembered for.
 */
class ConstraintBlock(
    val anchor: ConstrainedLayoutReference,
    val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
    }
}
