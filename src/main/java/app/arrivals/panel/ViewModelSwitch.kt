package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import mainpanelimpl.NornerioViewImpl

/** ArrivalsViewModel's switch steps, by kind. */
internal class ViewModelSwitch(private val vm: ArrivalsViewModel, private val kind: Int) : Function<Any, ObservableSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): ObservableSource<Any> {
        val list = (t as Optional<TransitStopArrivalListModel>).orElse(null)
        return when (kind) {
            // The arrivals list as the panel's data (empty data when no list is shown).
            0 -> Observable.just(list?.let(ArrivalsFunctions::toData) ?: ArrivalsData())
            // The stop the main panel shows with this list.
            else -> Observable.just(Optional.ofNullable((vm.nornerioView as NornerioViewImpl).stateSubject.value?.stop))
        }
    }
}
