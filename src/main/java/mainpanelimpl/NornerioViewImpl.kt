package mainpanelimpl

import app.stop.monitor.NornerioView
import io.reactivex.rxjava3.subjects.BehaviorSubject
import mainpanel.MainPanelState

/**
 * The map's main panel as the arrivals view model follows it: the live-monitoring view it wraps
 * (every [NornerioView] call goes to [monitor]) and the panel's state, the stop it shows with that
 * stop's latest arrivals, which the panel posts to [stateSubject]. It starts closed.
 */
class NornerioViewImpl(private val monitor: NornerioView) : NornerioView by monitor {

    val stateSubject: BehaviorSubject<MainPanelState> = BehaviorSubject.createDefault(MainPanelState())
}
