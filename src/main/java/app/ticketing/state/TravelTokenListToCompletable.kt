/*
 * An RxJava mapping function that discards the travel token list and returns the shared empty
 * Completable. That Completable completes at once on subscription, so chaining through it only
 * waits for the upstream.
 */
package app.ticketing.state

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

object TravelTokenListToCompletable : Function<TravelTokenListModel, Completable> {
    override fun apply(t: TravelTokenListModel): Completable {
        return CompletableEmpty.INSTANCE
    }
}
