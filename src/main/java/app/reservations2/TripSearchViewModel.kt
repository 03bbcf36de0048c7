package app.reservations2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Optional
import kotlin.NoWhenBranchMatchedException
import reservationsapi.ReservationsRefreshable
import app.resource.LoadingState

class TripSearchViewModel(
    application: Application,
    val repository: ReservationsRefreshable,
    val clock: Clock,
) : BaseViewModel(application) {

    val selectedDateSubject = BehaviorSubject.createDefault(
        SingleDateMode(
            null,
        )
    )
    val originSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())
    val destinationSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())
    val passengersSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())
    val passengerTypesSubject = BehaviorSubject.create<List<ReservationPassengerModel>>()

    var pendingDisposable: Disposable? = null
    var fetchDisposable: Disposable? = null
    var tripDisposable: Disposable? = null

    val routesLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()

    /** The routes' state (loading, routes or failure), as the route screen renders it. */
    val errorLiveData: LiveData<Any> get() = routesLiveData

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
