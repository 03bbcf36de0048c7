package alerts4

import alerts.AlertsRepository
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class AlertsViewModel(val repository: AlertsRepository) : BaseAlertsViewModel() {

    val state = MutableLiveData<AlertsViewState>()

    val disposables = CompositeDisposable()

    /** The hidden-alerts header's button: the dismissed alerts show again. */
    fun onRestoreAlerts() {
        disposables.add(repository.restoreDismissed().onErrorComplete().subscribe())
    }

    /** An alert row's hide button: the alert is dismissed, so the repository counts it and leaves it out. */
    fun onHideAlert(alert: travel.ticketless.app.activities.alerts.AlertsContract.Model.Alert) {
        disposables.add(repository.dismiss(listOf(alert.id)).onErrorComplete().subscribe())
    }

    /** [disposables], as the alert dismissals add to it. */
    val compositeDisposable: CompositeDisposable get() = disposables

    init {
        // Emits only after both repository streams have emitted once, then again on every change
        // of either.
        val source = Observable.combineLatest(
                repository.alerts(),
                repository.dismissedCount(),
                AlertsCombiner
        )
        disposables.add(
                source.subscribeBy(onNext = { state.postValue(it) })
        )
    }

    /**
     * Disposing here stops further state updates once the view model is cleared.
     */
    public override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
