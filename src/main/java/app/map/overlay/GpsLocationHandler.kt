/*
 * Serves as both the switchMap function and the filter for the presenter's location stream. apply
 * re-emits a fix only while the presenter does not judge it stale, and checks again on each
 * app-state change. test drops a fix-and-heading pair when three things hold: the fix equals the
 * presenter's last location, the heading equals its stored compass observation, and no restore is
 * pending.
 */
package app.map.overlay

import co.zenbevo.android.lib.lifecycle_utx.appState.AppStateObserver
import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import sensors.CompassObservation

class GpsLocationHandler(private val presenter: MapLocationPresenter) : Function<GPSLocationModel, ObservableSource<GPSLocationModel>>,
    Predicate<Pair<GPSLocationModel, Optional<CompassObservation>>> {

    override fun apply(location: GPSLocationModel): ObservableSource<GPSLocationModel> =
        (presenter.appStateProvider as AppStateObserver).states.distinctUntilChanged().switchMap {
            if (presenter.isStale(location)) Observable.empty<GPSLocationModel>() else Observable.just(location)
        }

    // Lets a pair through unless neither the location nor the heading changed and no restore is pending.
    override fun test(p: Pair<GPSLocationModel, Optional<CompassObservation>>) =
        !(presenter.lastGpsLocation == p.first && presenter.selectedPlace == p.second.orElse(null) && !presenter.shouldRestore)
}
