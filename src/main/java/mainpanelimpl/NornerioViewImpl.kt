package mainpanelimpl

import app.infopanel.InfoPanelDependencies
import app.infopanel.StopListItem
import app.stop.monitor.NornerioView
import favourites.ArrivalsController
import io.reactivex.rxjava3.subjects.BehaviorSubject
import mainpanel.MainPanelState
import org.koin.core.context.GlobalContext

/**
 * The info panel as the arrivals view model follows it: the panel's state, the stop it shows (the
 * scope's selection, [selection], when that is a stop; none otherwise), posted to [stateSubject];
 * it starts closed. Every [NornerioView] call goes to the app's live-monitoring view.
 */
class NornerioViewImpl(selection: InfoPanelDependencies) : NornerioView by GlobalContext.get().get<NornerioView>() {

    val stateSubject: BehaviorSubject<MainPanelState> = BehaviorSubject.createDefault(MainPanelState())

    init {
        (selection as ArrivalsController).selection
            .map { MainPanelState(stop = (it as? StopListItem)?.stop) }
            .subscribe(stateSubject)
    }
}
