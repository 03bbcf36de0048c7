package travel.nornerio.app.activities.triphistory.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.i_2

// Publishes the layout's design info through the semantics tree.
class TripRowSemanticsLambda(
    val measurer: i_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Hands the receiver and measurer straight on; this lambda sets no semantics properties
     * itself.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        H1.j_2.b.a(receiver, measurer)
    }
}
