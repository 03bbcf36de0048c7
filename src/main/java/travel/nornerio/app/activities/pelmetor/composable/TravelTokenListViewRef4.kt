package travel.nornerio.app.activities.pelmetor.composable

import app.callbacks.PelmeTorViewModel

/**
 * Wraps loadTokens() on the given view model as a no-argument callback.
 */
private class TravelTokenListViewRef4(private val receiver: PelmeTorViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.loadTokens()
    }
}
