package app.main

import agency.info.Renderer
import app.account2.AccountNavigation
import app.agencyscope.AgencyScopeState
import app.arrivals.panel.ArrivalsSource
import app.arrivals.panel.ArrivalsSourceImpl
import app.arrivals.panel.TransitTimeSource
import app.arrivalstate.ArrivalsState
import app.customlocation.CustomLocationState
import app.infopanel.InfoPanelSettings
import app.journey.nodelist.LanveNoState
import lanveno.LanveNoNodes
import viewstate.CustomLocationCoordinator
import app.map.MapState
import app.milebex.MileBexProvider
import app.navigation.MainNavigator
import app.reservations.ReservationsStore
import org.koin.core.definition.Definition
import org.koin.core.scope.Scope

/**
 * The MainActivity scope's own scoped definitions, as MainModuleLambda's module block registers them.
 * The host views (Host, the agencies' and map's host, the journey planner's state, the account
 * coordinator, the planner's LanveNoNodes, the feedback prompt's host) are all the scope's one navigator, which MainScopeService
 * builds and binds as Renderer; the panel states are new per scope, as the info panel scope builds them.
 */
object MainScopeDefinitions {
    /** Resolved through its Renderer binding, so the definitions below that re-register the navigator's own type never resolve themselves. */
    private fun Scope.navigator(): MainNavigator = get<Renderer>() as MainNavigator

    val mainScopedState: Definition<MainScopedState> = { navigator() }
    val agencyScopeState: Definition<AgencyScopeState> = { navigator() }
    val mapState: Definition<MapState> = { navigator() }
    val infoPanelSettings: Definition<InfoPanelSettings> = { InfoPanelSettings() }
    val arrivalsSource: Definition<ArrivalsSource> = { ArrivalsSourceImpl(get(), get(), get()) }
    val arrivalsState: Definition<ArrivalsState> = { TransitTimeSource() }
    val customLocationState: Definition<CustomLocationState> = { CustomLocationState() }
    val lanveNoState: Definition<LanveNoState> = { navigator() }
    val lanveNoNodes: Definition<LanveNoNodes> = { navigator() }
    val customLocationCoordinator: Definition<CustomLocationCoordinator> = { navigator() }
    val accountNavigation: Definition<AccountNavigation> = { navigator() }
    val reservationsStore: Definition<ReservationsStore> = { ReservationsStore(get()) }
    val mileBexProvider: Definition<MileBexProvider> = { navigator() }
    /** The expired ticket list's buy-again action, which opens the purchase through the navigator. */
    val ticketListConfig: Definition<wallet.TicketListConfig> = { wallet.TicketListConfig(navigator()) }
}
