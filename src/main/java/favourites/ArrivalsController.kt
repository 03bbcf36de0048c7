package favourites

import analytics.AnalyticsTracker
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelSelection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The info panel's selection bus, one per scope: the map and the panels push what is selected (or
 * ClearEvent) into [events], and the panel view models follow [selection]. A late subscriber gets
 * the current selection.
 */
class ArrivalsController(private val analyticsTracker: AnalyticsTracker) : InfoPanelDependencies {
    val events: BehaviorSubject<InfoPanelSelection> = BehaviorSubject.create()

    /** The selections as they are pushed, before their favourite status is applied. */
    val source: Observable<InfoPanelSelection> = events

    val selection: Observable<InfoPanelSelection> = source

    /** Each selection as the map screen follows it, the current one replayed ([events]). */
    val stopSelectionUpdates: Observable<InfoPanelSelection>
        get() = events

    /** Where the map screen pushes what it selects ([events]). */
    val stopSelections: BehaviorSubject<InfoPanelSelection>
        get() = events
}
