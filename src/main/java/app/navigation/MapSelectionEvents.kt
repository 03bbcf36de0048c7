package app.navigation

import app.infopanel.InfoPanelSelection
import favourites.ArrivalsController
import io.reactivex.rxjava3.subjects.BehaviorSubject
import travel.nornerio.app.activities.main.travel.map.MapViewModel

/** The map's selection bus (the info panel's [ArrivalsController]), into which a chosen favourite place goes. */
internal val MapViewModel.selectionEvents: ArrivalsController
    get() = stopSelectionBus as ArrivalsController

/** The bus's subject: what is pushed here is the map's and the panels' current selection. */
internal val ArrivalsController.subject: BehaviorSubject<InfoPanelSelection>
    get() = events
