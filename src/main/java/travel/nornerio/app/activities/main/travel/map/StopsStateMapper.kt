/*
 * Maps each ValueHolder of the stops load to an Observable of TransitStopsState: loading gives
 * Observable.never, which emits nothing and never completes, a failure gives one Error state, and
 * success gives one None(true).
 */
package travel.nornerio.app.activities.main.travel.map

import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util3.ExecutorUtils

class StopsStateMapper(private val viewModel: MapViewModel) : Function<ValueHolder<*>, Observable<TransitStopsState>> {
    override fun apply(stopsState: ValueHolder<*>): Observable<TransitStopsState> {
        return when (stopsState) {
            is LoadingState -> Observable.never()
            is Failure -> {
                // A Failure without a throwable still yields an Error state; the substituted
                // IllegalStateException then also meets the report check below.
                val error = stopsState.throwable ?: IllegalStateException("error but no throwable")
                val errorState = TransitStopsState.Error(error)
                val throwable = errorState.throwable
                if (throwable is IllegalStateException) {
                    val application = ExecutorUtils.getApplicationFrom(viewModel)
                    reportError(application, throwable, true)
                }
                Observable.just(errorState)
            }
            is Success -> Observable.just(TransitStopsState.None(true))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
