package purchase.tripgroups

import androidx.lifecycle.MutableLiveData
import app.account.model.AccountSource2
import app.account.model.UserInfo
import app.config.ComponentHolder
import app.resource.LoadingState
import app.resource.ValueHolder
import app.trips.DataSource
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PassengerTripsViewModel(

        val tripRepository: DataSource,
        accountSource: AccountSource2,
        val settingsProvider: ComponentHolder,

) : TripHistoryViewModel() {
    var selectedItem: UserInfo? = null;

    /**
     * With a LoadingState(null) default, value is never null and the first fetch has no cursor.
     */
    val stateSubject = BehaviorSubject.createDefault<ValueHolder<List<PassengerTripModel>>>(LoadingState(null))

    val disposables = CompositeDisposable()

    val viewState: MutableLiveData<ViewState> = MutableLiveData()

    val items: MutableLiveData<List<TripGroup>> = MutableLiveData(emptyList())

    val preferenceFlag = MutableLiveData(settingsProvider.config.showExternalCards)

    /** The trips whose rows are open, in the order they were opened. */
    val expandedTrips: MutableLiveData<List<PassengerTripModel>> = MutableLiveData(emptyList())

    /** The ids of the trips whose rows are open, as the trip history screen with progress toggles them. */
    val expandedItemIds: MutableLiveData<List<String>> = MutableLiveData(emptyList())

    /** Loads the trips again (the list's pull to refresh and the error's retry). */
    override fun refresh() = loadTrips()

    /** Opens the row of the trip at [index] of the trips shown (the days' groups in order), or closes it when open. */
    fun toggleExpanded(index: Int) {
        val trip = viewState.value?.items?.flatMap { it.trips }?.getOrNull(index) ?: return
        val open = expandedTrips.value.orEmpty()
        expandedTrips.value = if (trip in open) open - trip else open + trip
    }

    init {
        loadTrips()
        // BehaviorSubject replays its latest value, so this subscriber gets the loading state
        // loadTrips emitted.
        disposables += stateSubject.subscribeBy(onNext = TripsCallback(this, 2))
        disposables += accountSource.observeStoredUserInfo().subscribeBy(onNext = TripsCallback(this, 3))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun loadTrips() {
        val current = stateSubject.value
        if (current != null) {
            // Loaded trips are kept while marked as loading.
            stateSubject.onNext(LoadingState(current.get()))
        }
        // earliest trip already loaded
        val before = stateSubject.value?.get()?.minOfOrNull { it.start.time }

        // Requests trips before the earliest loaded departure; before is null when nothing has
        // loaded.
        disposables += tripRepository.fetchTrips(before = before, limit = settingsProvider.config.tripsFetchHint).subscribeBy(onError = TripsCallback(this, 0), onSuccess = TripsCallback(this, 1))
    }
}
