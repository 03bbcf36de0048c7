/*
 * Wraps updateTokens on the given view model as a one-argument callback that passes the new token
 * list straight through.
 */
package travel.nornerio.app.activities.pelmetor.composable

import app.callbacks.PelmeTorViewModel
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

private class TravelTokenListViewRef2(private val receiver: PelmeTorViewModel) : Function1<List<TravelToken>, Unit> {
    override fun invoke(p0: List<TravelToken>) {
        receiver.updateTokens(p0)
    }
}
