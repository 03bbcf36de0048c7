package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional

/** What ArrivalsViewModel does with each result of its streams, by kind. */
internal class ViewModelAction(private val vm: ArrivalsViewModel, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // The toggled route filter.
            0 -> vm.routesSubject.onNext(value as List<String>)
            // The shown stop's disruptions.
            1 -> vm.messagesLiveData.postValue(value)
            // Reload: the shown stop's arrivals fetched afresh.
            2 -> (value as Optional<TransitStopArrivalListModel>).ifPresent { list ->
                vm.loadingSubject.onNext(true)
                vm.repository.queryTimetable(list.primaryCode)
                    .subscribeBy(
                        onSuccess = { vm.arrivalsSubject.onNext(Optional.of(it)) },
                        onError = { vm.loadingSubject.onNext(false) }
                    )
                    .addTo(vm.compositeDisposable)
            }
            // The panel's arrivals list.
            3 -> vm.arrivalsSubject.onNext(value as Optional<TransitStopArrivalListModel>)
            // The panel's rows.
            4 -> vm.itemsLiveData.postValue(value)
            // The shown stop, when it changed.
            5 -> if (vm.stopSubject.value != value) vm.stopSubject.onNext(value as Optional<co.zenbevo.android.lib.transit_api.model.TransitStopModel>)
            // The data filtered to the chosen routes.
            6 -> vm.disruptionsSubject.onNext(value as ArrivalsData)
            // The stop's data loaded.
            else -> {
                vm.arrivalsDataSubject.onNext(value as ArrivalsData)
                vm.loadingSubject.onNext(false)
            }
        }
    }
}
