package travel.nornerio.app.activities.pelmetor.composable

import app.callbacks.PelmeTorViewModel

/**
 * Wraps discardEdits() on the given view model as a no-argument callback.
 */
private class TravelTokenListViewRef3(private val receiver: PelmeTorViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.discardEdits()
    }
}
