package appstatemapping

import appstate.AppStates
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Joins loaded [vehicles] with the app's state (kind 25, the map's vehicle loader): while the app is
 * in front the vehicles are shown; in the background nothing is emitted, so the map isn't updated
 * behind the user's back.
 */
class VehicleAppStateMapper(
    private val kind: Int,
    private val vehicles: VehicleDisplayListModel
) : Function<AppStates, ObservableSource<VehicleDisplayListModel>> {
    override fun apply(state: AppStates): ObservableSource<VehicleDisplayListModel> =
        if (state == AppStates.Foreground) Observable.just(vehicles) else Observable.empty()
}
