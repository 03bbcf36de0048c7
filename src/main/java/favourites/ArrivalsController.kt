package favourites

import analytics.AnalyticsTracker
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelSelection
import app.weltevik.TicketNavigationMapper
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The info panel's selection bus, one per scope: the map and the panels push what is selected (or
 * ClearEvent) into [events], and the panel view models follow [selection]. A late subscriber gets
 * the current selection.
 */
class ArrivalsController(private val analyticsTracker: AnalyticsTracker) : InfoPanelDependencies, KoinComponent {
    val events: BehaviorSubject<InfoPanelSelection> = BehaviorSubject.create()

    /** The selections as they are pushed, before their favourite status is applied. */
    val source: Observable<InfoPanelSelection> = events

    /**
     * The selections with their favourite state and saved name (TicketNavigationMapper kind 2), again
     * whenever the stored favourites change, so a stop saved from the panel shows as saved.
     */
    @Suppress("UNCHECKED_CAST")
    val selection: Observable<InfoPanelSelection> = get<app.favourites.api.AnalyticsTracker>().observeFavourites(null)
        .switchMap(TicketNavigationMapper(2, this) as Function<List<FavouriteItemModel>, Observable<InfoPanelSelection>>)

    /** Each selection as the map screen follows it, the current one replayed ([events]). */
    val stopSelectionUpdates: Observable<InfoPanelSelection>
        get() = events

    /** Where the map screen pushes what it selects ([events]). */
    val stopSelections: BehaviorSubject<InfoPanelSelection>
        get() = events
}
