package app.reservations2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.ZonedDateTime
import java.util.Optional
import kotlin.NoWhenBranchMatchedException
import reservationsapi.ReservationsRefreshable
import travel.nornerio.app.activities.reserve.TripsRequest
import app.resource.LoadingState

class TripSearchViewModel(
    application: Application,
    val repository: ReservationsRefreshable,
    val clock: Clock,
) : BaseViewModel(application) {

    val selectedDateSubject = BehaviorSubject.createDefault<DatePickerMode>(
        SingleDateMode(
            null,
        )
    )
    val originSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())
    val destinationSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())
    val passengersSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())
    val passengerTypesSubject = BehaviorSubject.create<List<ReservationPassengerModel>>()

    /** The date mode and chosen dates, as the date picker's result (datePickerModes) and the single/return tabs (dateModeSubject) post them. */
    val datePickerModes: BehaviorSubject<DatePickerMode> get() = selectedDateSubject
    val dateModeSubject: BehaviorSubject<DatePickerMode> get() = selectedDateSubject

    var pendingDisposable: Disposable? = null
    var fetchDisposable: Disposable? = null
    var tripDisposable: Disposable? = null

    /** The chosen route (Optional), which the stop steps load their stops for. */
    val stopsSource: BehaviorSubject<Optional<Any>> get() = originSubject

    /** The chosen origin and destination stops (Optional of the pair). */
    val tripSelection: BehaviorSubject<Optional<Any>> get() = destinationSubject

    /** The origin stops' load, cancelled when the step reloads. */
    var originDisposable: Disposable?
        get() = fetchDisposable
        set(value) { fetchDisposable = value }

    /** The destination stops' load, cancelled when the step reloads. */
    var destinationDisposable: Disposable?
        get() = tripDisposable
        set(value) { tripDisposable = value }

    val routesLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()

    /** The routes' state (loading, routes or failure), as the route screen renders it. */
    val errorLiveData: LiveData<Any> get() = routesLiveData

    /** The routes' state, as the route results are posted to it. */
    val routeData: MutableLiveData<Any> get() = routesLiveData

    /** The origin stops' state (loading, stops or failure), which the origin step renders. */
    val startStopsData: MutableLiveData<Any> get() = loadingLiveData

    /** The destination stops' state, which the destination step renders. */
    val endStopsData: MutableLiveData<Any> get() = resultLiveData

    val canSubmit =
        Observable.combineLatest(
            originSubject.distinctUntilChanged(),
            destinationSubject.distinctUntilChanged(),
            passengersSubject.distinctUntilChanged(),
            passengerTypesSubject.distinctUntilChanged(),
            TripsRequestMapper.COMBINE
        )

    init {
        passengerTypesSubject.onNext(
            ReservationPassengerTypeModel.entries.map {
                when (it.ordinal) {
                    0 ->
                        ReservationPassengerModel(
                            getApplication<Application>().getString(2132018385),
                            it,
                            1
                        )
                    1 ->
                        ReservationPassengerModel(
                            getApplication<Application>().getString(2132018386),
                            it,
                            0
                        )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )
    }

    override fun onCleared() {
        pendingDisposable?.dispose()
        fetchDisposable?.dispose()
        tripDisposable?.dispose()
        super.onCleared()
    }

    /**
     * The passengers step changed its list: it becomes the request's passengers. True when at
     * least one passenger is chosen, so the step may go on.
     */
    @Suppress("UNCHECKED_CAST")
    fun onPassengersChanged(passengers: Any): Boolean {
        val list = passengers as List<ReservationPassengerModel>
        passengerTypesSubject.onNext(list)
        return list.sumOf { it.count } > 0
    }

    /** The trips request as the steps so far have set it; none comes while it is incomplete. */
    @Suppress("UNCHECKED_CAST")
    fun onNextClicked(): Single<TripsRequest> =
        canSubmit.firstOrError().flatMap { TripsRequestMapper.UNWRAP_FIRST.apply(it) as Single<TripsRequest> }

    /** Today in the app's clock: the first day the date picker opens on. */
    val todaysDate: ZonedDateTime
        get() = ZonedDateTime.now(clock)

    /**
     * The trip type tab: 0 is one way (a single departure date), any other a return (departure
     * and return dates). The departure already picked is kept.
     */
    fun onTripTypeSelected(position: Int) {
        val departing = selectedDateSubject.value?.dates?.firstOrNull()
        selectedDateSubject.onNext(if (position == 0) SingleDateMode(departing) else RangeDateMode(departing, null))
    }

    /**
     * A day was picked: it is selected in a copy of the current date mode, published as the new mode (the published
     * mode stays as it was, so its subscribers see the change).
     */
    fun onDatePicked(date: ZonedDateTime) {
        val mode = (selectedDateSubject.value ?: SingleDateMode(null)).next()
        mode.select(date)
        selectedDateSubject.onNext(mode)
    }

    /**
     * A picker result came back: a return picked before its departure is turned round, so the
     * departure is always the earlier date (guess from the name; the result itself is not read).
     */
    fun swapDates() {
        val mode = selectedDateSubject.value
        if (mode is RangeDateMode) {
            val start = mode.startDate
            val end = mode.endDate
            if (start != null && end != null && end.isBefore(start)) {
                selectedDateSubject.onNext(RangeDateMode(end, start))
            }
        }
    }

    /**
     * The selected dates become the request's dates (departure, and return for a return trip);
     * an incomplete selection clears them, so the request can't be submitted.
     */
    fun onNextSelectedDate(mode: DatePickerMode) {
        val dates = mode.dates
        passengersSubject.onNext(
            if (mode.isValid && dates.isNotEmpty()) Optional.of<Any>(Pair(dates.first(), dates.getOrNull(1)))
            else Optional.empty()
        )
    }

    /** The form's request once route, stops, dates and passengers are all set (see [onNextClicked]). */
    fun validateInputs(): Single<TripsRequest> = onNextClicked()

    fun refreshData() {
        pendingDisposable?.dispose()

        routesLiveData.postValue(LoadingState(null))

        val scheduler = Schedulers.io()
        pendingDisposable =
            repository
                .getReservableRoutes()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribeBy(TripSearchCallback(this, 0), TripSearchCallback(this, 1))
    }
}
