package travel.ticketless.app.activities.main.travel.map.infoPanel

import app.config4.RemoteConfigSettings
import config.ConfigProvider
import travel.ticketless.app.ui.panel.BottomPanelFragment

// The info panel content's collaborators under the names the info panel content's code uses.

/** The info panel's view model (the activity's). */
typealias InfoPanelViewModel = app.infopanel.InfoPanelViewModel

/** The header's custom links row adapter. */
typealias CustomLinksAdapter = adapters.CustomLinksListAdapter

/** The header's routes row adapter. */
typealias RoutesAdapter = adapters.RoutesListAdapter

/** The panel's host actions: directions, reloading the arrivals, links and watching a stop. */
typealias TransitStopRepository = app.infopanel.InfoPanelNavigator

/** The info panel content's event handlers by kind. */
typealias InfoPanelEventHandler = app.infopanel.InfoPanelActionCallback

/** The info panel content's small actions by kind. */
typealias InfoPanelFragmentAction<R> = app.infopanel.InfoPanelFragmentAction<R>

/** The panel state the content last saw. */
typealias InfoPanelState = BottomPanelFragment.State

/** The remote-config settings the panel reads (throttle, operator zone, look-ahead, ads). */
internal val ConfigProvider.config: RemoteConfigSettings get() = clientConfig.config

/** Whether the panel is open, as the view model keeps it. */
internal var InfoPanelViewModel.isPanelOpen: Boolean
    get() = panelOpen()
    set(value) = setPanelOpen(value)
