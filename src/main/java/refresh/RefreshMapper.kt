package refresh

import app.stopcalls.FavouritesViewModel
import app.stopcalls.StopCallsRequestMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the stop-calls refresh switch (remote config's stopCallsRefreshEnabled) into reload ticks;
 * [kind] 2 is the stop-calls view model's: with refresh on, the ticks follow the screen's
 * visibility (StopCallsRequestMapper kind 0: a tick at once and then every configured interval
 * while visible, none while hidden); with it off, one tick, so the calls load once.
 */
class RefreshMapper(private val kind: Int, private val owner: Any) : Function<Boolean, Observable<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(enabled: Boolean): Observable<Any> = when (kind) {
        2 -> {
            val viewModel = owner as FavouritesViewModel
            if (enabled) {
                viewModel.loadingSubject.switchMap(StopCallsRequestMapper(viewModel, 0) as Function<Any, Observable<Any>>)
            } else {
                Observable.just(0L)
            }
        }
        else -> throw IllegalStateException("RefreshMapper kind $kind is not written")
    }
}
