@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package travel.nornerio.app.activities.triphistory.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Publishes the layout's design info through the semantics tree.
internal class TripRowSemanticsLambda(
    val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the receiver's design-info provider to the measurer; nothing else.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
