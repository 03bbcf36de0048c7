/*
 * Runs each query from querySubject through a mapping on the io scheduler and pairs the result
 * with the current route list. The pairing happens in DefinitionFactory(0), and ResultObserver
 * receives its output. routesSubject starts with an empty list, so results can be delivered before
 * any routes are set. The subscription is held in disposables until onCleared releases it.
 */
package app.activation

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.util3.ObservableCombiner
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import mappers.ObservableMapper
import preferences.UserPreferences

class RouteSearchViewModel(val repository: AnalyticsTracker, val preferences: UserPreferences) : ActivationViewModel() {
    val routesSubject: BehaviorSubject<List<Any>> = BehaviorSubject.createDefault(emptyList())
    val querySubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val resultSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val disposables = CompositeDisposable()
    val isLoading = MutableLiveData(false)
    val messageEvent = MutableLiveData<Any>()

    init {
        val scheduler: Scheduler = Schedulers.io()
        // switchMap drops the mapping still running for an older query once a newer query arrives.
        val observable = querySubject.subscribeOn(scheduler).observeOn(scheduler).switchMap(ObservableMapper(24, this))
        // Marks each loaded variant as selected when its id is in routesSubject
        disposables.add(
            ObservableCombiner.combineLatest(observable, routesSubject, DefinitionFactory(0))
                .subscribeBy(onNext = ResultObserver(this, 1))
        )
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing stops the chain, so no results reach this ViewModel after it is cleared.
        disposables.dispose()
    }

}
