package alerts4

import alerts.AlertsRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AlertsViewModel(val repository: AlertsRepository) : BaseAlertsViewModel() {

    val state = MutableLiveData<AlertsViewState>()

    val disposables = CompositeDisposable()

    /** The view state as the screen's content reads it: null until the first state. */
    override val displayState: StateFlow<AlertsViewState?> = state.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Loading until the first state, then as the state says. */
    override val loadState: StateFlow<Boolean> = displayState.map { it?.busy ?: true }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** A hidden alert is dismissed in the repository, which then counts it and leaves it out. */
    override fun accept(event: AlertsEvent) {
        when (event) {
            is AlertsEvent.Hide -> disposables.add(repository.dismiss(listOf(event.id)).onErrorComplete().subscribe())
        }
    }
    /** The hidden-alerts header's button: the dismissed alerts show again. */
    fun onRestoreAlerts() {
        disposables.add(repository.restoreDismissed().onErrorComplete().subscribe())
    }

    /** An alert row's hide button: the alert is dismissed (as [accept] with [AlertsEvent.Hide]). */
    fun onHideAlert(alert: travel.ticketless.app.activities.alerts.AlertsContract.Model.Alert) {
        accept(AlertsEvent.Hide(alert.id))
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
