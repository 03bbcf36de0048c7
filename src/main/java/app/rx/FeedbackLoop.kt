package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableScanSeed
import io.reactivex.rxjava3.subjects.ReplaySubject
import travel.nornerio.app.activities.main.search.SearchState

/**
 * Builds the state stream: the events of all feedbacks are merged and reduced onto the
 * initial state, and every resulting state is replayed back to the feedbacks.
 */
internal class FeedbackLoop<E : Any>(
        private val scheduledFeedback: Iterable<(ObservableSchedulerContext<SearchState>) -> Observable<E>>,
        private val initialState: SearchState,
        private val reduce: (SearchState, E) -> SearchState,
        private val scheduler: Scheduler
) : Supplier<Observable<SearchState>> {

    override fun get(): Observable<SearchState> {
        // Every reduced state is pushed here and the latest one is replayed, so feedbacks that
        // subscribe later still receive the current state.
        val outer = ReplaySubject.createWithSize<SearchState>(1)

        val events = Observable
                .fromIterable(scheduledFeedback.map { it(ObservableSchedulerContext(outer, scheduler)) })
                .flatMap(Functions.identity())
        // Emits initialState first, then one state per event, reduced in arrival order onto the
        // previous state.
        return ObservableScanSeed(
                events,
                Functions.justSupplier(initialState),
                BiFunction<SearchState, E, SearchState> { state, event -> reduce(state, event) }
        )
                .doOnNext { outer.onNext(it) }
                .observeOn(scheduler)
    }
}
