/*
 * Declares four Koin modules that build the ticket screens: the details screen, the ticket display
 * with its validation, title, reservations, info and navigation-bar fragments, the screen's view
 * models and dialog scope, and the onboarding fragments. Adapters are factory definitions, so each
 * fragment that asks for one gets a new instance instead of a shared one. Fragments take their
 * collaborators through constructors, so the host must create them through Koin's fragment
 * factory. View models go through the AndroidX ViewModel machinery and outlive configuration
 * changes. Any type fetched with get must be defined in a loaded module, or resolution throws when
 * the screen is built.
 */
package travel.nornerio.app.activities.ticket

import analytics.events.EventTag
import android.app.Application
import android.content.Context
import catalog.TicketCatalog
import components.ComponentHolder
import app.config2.AppConfig
import connectivity.ConnectivityMonitor
import content.ResourceProvider
import content.RestrictionListSource
import app.dispatch.ItemDispatcher
import java.time.Clock
import links.LinkRepository
import maps.MapRenderer
import app.navigation2.ScreenRegistry
import notes.TicketNoteItem
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import preferences.TicketPreferences
import refresh.ReservationsRefreshable
import remoteconfig.RemoteConfig
import tickets2.TicketRepository
import reservations2.ReservationsAdapter
import sensors.SensorObserver
import app.tickets.SmartcardManager
import steps.StripeStepFactory
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.ticketing.ItemSource
import app.ticketing.TicketInfoStore
import ticketdata.TicketReservationsSource
import app.ticketing.TicketViewModel
import ticketlist.ViewModelBase
import app.time2.ClockProvider
import app.ticket.detail.TicketDetailAdapter
import app.ticket.ui.TicketInfoAdapter
import travel.nornerio.app.activities.ticket.onboarding.CameraOnboardingFragment
import travel.nornerio.app.activities.ticket.onboarding.LocationOnboardingFragment
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import travel.nornerio.app.activities.ticket.ticketDetails.TicketDetailsFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.info.TicketInfoFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.reservations.TicketReservationsFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.title.TicketTitleFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.title.TicketTitleValidationErrorFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.BarcodeValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.TicketerValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.UtQrValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment
import store.StoreProvider

// Koin definitions for the ticket screens; every dependency is resolved from the current scope.

val ticketDetailsModule = module {
    // A factory, so each TicketDetailsFragment built below gets its own TicketDetailAdapter, not
    // one shared with other fragments.
    factory {
        val context = get<Context>()
        val restrictionListSource = get<RestrictionListSource>()
        val t9nSource = get<ComponentHolder>()
        val clock = get<Clock>()
        val storeProvider = get<StoreManager>()
        val linkRepository = get<LinkRepository>()
        val smartcardManager = get<SmartcardManager>()
        TicketDetailAdapter(context, restrictionListSource, t9nSource, clock, storeProvider, linkRepository, smartcardManager)
    }
    // Koin's fragment factory builds this fragment, and FragmentManager also uses that factory
    // when it recreates fragments after restore, so the adapter argument can be supplied in both
    // cases.
    fragment {
        val store = get<TicketDetailAdapter>()
        TicketDetailsFragment(store)
    }
}

/**
 * TicketDisplayFragment and its child fragments need this module loaded, along with definitions
 * for ComponentHolder, StoreManager, AppConfig, RemoteConfig and SensorObserver, which none of
 * these four modules declares.
 */
val ticketDisplayModule = module {
    factory {
        val t9nSource = get<ComponentHolder>()
        val itemDispatcher = get<ItemDispatcher>()
        val clock = get<Clock>()
        ReservationsAdapter(t9nSource, itemDispatcher, clock)
    }
    factory {
        val context = get<Context>()
        val t9nSource = get<ComponentHolder>()
        val resourceProvider = get<ResourceProvider>()
        TicketInfoAdapter(context, t9nSource, resourceProvider)
    }
    // The info and reservations fragments ask for these adapters by the roles they implement.
    factory<ItemSource> { get<TicketInfoAdapter>() }
    // ReservationsAdapter is itself a factory, so each lookup of TicketReservationsSource builds a
    // fresh adapter; two TicketReservationsFragment instances get two separate adapters.
    factory<TicketReservationsSource> { get<ReservationsAdapter>() }
    fragment {
        val componentHolder = get<ComponentHolder>()
        val storeProvider = get<StoreManager>()
        val appConfig = get<AppConfig>()
        val remoteConfig = get<RemoteConfig>()
        val sensorObserver = get<SensorObserver>()
        TicketDisplayFragment(componentHolder, storeProvider, appConfig, remoteConfig, sensorObserver)
    }
    // The validation fragments take no constructor arguments. Declaring them still lets Koin's
    // fragment factory resolve them by class like the others.
    fragment {
        BarcodeValidationFragment()
    }
    fragment {
        RenvoToValidationFragment()
    }
    fragment {
        TicketerValidationFragment()
    }
    fragment {
        UtQrValidationFragment()
    }
    fragment {
        VisualValidationFragment()
    }
    fragment {
        val componentHolder = get<ComponentHolder>()
        TicketTitleFragment(componentHolder)
    }
    fragment {
        TicketTitleValidationErrorFragment()
    }
    fragment {
        // The TicketReservationsSource mapping above supplies this source as a new
        // ReservationsAdapter.
        val reservationsSource = get<TicketReservationsSource>()
        val componentHolder = get<ComponentHolder>()
        TicketReservationsFragment(reservationsSource, componentHolder)
    }
    fragment {
        // Resolves the ItemSource mapping, which yields a new TicketInfoAdapter built from
        // Context, ComponentHolder and ResourceProvider.
        val itemSource = get<ItemSource>()
        TicketInfoFragment(itemSource)
    }
    // Takes the same AppConfig, RemoteConfig and SensorObserver as TicketDisplayFragment, but no
    // StoreManager.
    fragment {
        val componentHolder = get<ComponentHolder>()
        val appConfig = get<AppConfig>()
        val remoteConfig = get<RemoteConfig>()
        val sensorObserver = get<SensorObserver>()
        TicketNavigationBarFragment(componentHolder, appConfig, remoteConfig, sensorObserver)
    }
}

val ticketModule = module {
    // Koin keeps one TicketViewModel per ViewModelStore owner, so its eleven dependencies are
    // resolved when that owner first requests it and not again on configuration changes.
    viewModel {
        val application = get<Application>()
        val ticketRepository = get<TicketRepository>()
        val ticketCatalog = get<TicketCatalog>()
        val ticketPreferences = get<TicketPreferences>()
        val ticketNoteItem = get<ClockProvider>()
        val stripeStepFactory = get<StripeStepFactory>()
        val storeProvider = get<StoreManager>()
        val mapRenderer = get<MapRenderer>()
        val t9nSource = get<ComponentHolder>()
        val clock = get<Clock>()
        val reservationsRefreshable = get<ReservationsRefreshable>()
        TicketViewModel(application, ticketRepository, ticketCatalog, ticketPreferences, ticketNoteItem, stripeStepFactory, storeProvider, mapRenderer, t9nSource, clock, reservationsRefreshable)
    }
    // The ticket screen's second view model (selected ticket, refresh on return).
    viewModel {
        // Takes only TicketRepository, the same definition TicketViewModel resolves. Whether the
        // two share one repository instance depends on how TicketRepository is declared.
        ViewModelBase(get<TicketRepository>())
    }
    // The ticket screen's dialogs (its DialogHost's manager), one per activity scope.
    scope<TicketActivity> { bindDialogManager() }
}

/**
 * OnboardingFragment needs ScreenRegistry, ConnectivityMonitor and EventTag, which none of these
 * modules declares.
 */
val ticketOnboardingModule = module {
    fragment {
        val screenRegistry = get<ScreenRegistry>()
        val connectivityMonitor = get<ConnectivityMonitor>()
        val eventTag = get<EventTag>()
        OnboardingFragment(screenRegistry, connectivityMonitor, eventTag)
    }
    fragment {
        CameraOnboardingFragment()
    }
    fragment {
        // Takes the same ComponentHolder and LinkRepository definitions that TicketDetailAdapter
        // uses.
        val t9nSource = get<ComponentHolder>()
        val linkRepository = get<LinkRepository>()
        LocationOnboardingFragment(t9nSource, linkRepository)
    }
}
