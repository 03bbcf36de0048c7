/*
 * Serves as many small callbacks in one Function1 class: an integer id chosen at construction
 * picks the branch, and the argument is cast to whatever that branch needs. Some branches are Koin
 * option lambdas that add a qualifier or secondary types to a BeanDefinition. Others add a widget
 * key to an analytics event, build the main activity's view binding, give a menu item's
 * visibility, or return bottom-navigation titles and fragment classes. Id 19 declares the
 * MainActivity scope and passes new instances of this same class, with ids 20 to 29, as option
 * lambdas. Renumbering a branch therefore silently changes which interface a definition answers
 * to.
 */
package app.di.config

import travel.nornerio.app.activities.infoPanel.ArrivalsViewModelDefinition
import app.config4.AppClientConfig
import app.main.KoinDefinition
import app.remoteconfig.RemoteConfigSource
import app.reservations.ReservationsArgs
import lanveno.JourneyCoordinator
import requests.RequestScope
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import app.account2.AccountNavigation
import app.account2.AccountViewModel
import app.account2.AccountViewModelBase
import app.agencies.AgenciesRouter
import app.agencies.AgencyAdapter
import app.agencies.AgencyEventHandler
import app.agencies.AgencyListViewModel
import app.agencies.AgencyViewModel
import app.agencyinfo.AgencyInfoActionHandler
import app.agencyinfo.AgencyInfoActions
import app.agencyinfo.AgencyInfoConfig
import app.agencyinfo.AgencyInfoRouter
import agency.info.AgencyInfoViewModel
import app.agencyscope.AgencyScopeState
import app.analytics.AnalyticsEventBuilder
import app.arrivals.panel.ArrivalsAdapter
import app.arrivals.panel.ArrivalsSource
import app.arrivals.panel.ArrivalsSourceImpl
import app.arrivals.panel.InfoPanelAdapter
import app.arrivalstate.ArrivalsState
import app.customlocation.CustomLocationAdapter
import app.customlocation.CustomLocationState
import app.deeplink.product.DeepLinkHandler
import app.deeplink.product.DeepLinkHandlerImpl
import app.deeplink.product.DeepLinkParser
import app.disruptions.SwitchLambda2
import app.milebex.MileBexProvider
import app.milebex.MapRenderer
import app.navigation.InfoPanelNavigator
import app.infopanel.InfoPanelSettings
import app.infopanel.InfoPanelViewModel
import app.journey.JourneyDetailsAdapter
import app.journey.filters.JourneyFiltersViewModel
import app.journey.filters.JourneyFiltersViewModelImpl
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoErrorMapper
import app.journey.nodelist.LanveNoState
import app.journey.nodelist.LanveNoViewModel
import app.journey.nodelist.LanveNoViewModelImpl
import app.journey.results.JourneyResultsAdapter
import app.journey.selectnode.SelectNodeAdapter
import app.main.MainScopeBindings
import app.main.MainScopeDefinitions
import app.main.MainScopeOptions
import app.main.MainScopedState
import app.main.MainViewModel
import app.main.MainViewModelImpl
import app.mainscope.MainScopeService
import app.map.MapNavigator
import app.map.MapState
import app.mapdata.MapDataSource
import app.maplayers.MapLayersViewModel
import app.modules.ticketsScopeModule
import app.modules.travelScopeModule
import app.navigation.NavigationConfig
import app.panelstate.InfoPanelStateStore
import app.reservations.ReservationsNavigator
import app.reservations.ReservationsNavigatorImpl
import app.reservations.ReservationsStore
import app.reservations.ReservationsViewModel
import app.reservations.ReservationsViewModelImpl
import app.reservations.list.ReservationsListAdapter
import app.security.SecurityErrorHandler
import app.securitymodule.SecurityModuleLambda
import app.source.IntegerSource
import app.tickets.TicketsViewModel
import app.tickets.active.ActiveTicketAdapter
import app.tickets.inbox.InboxTicketAdapter
import app.timepicker.TransitDatePickerModel
import app.timepicker.TransitTimePickerModel
import app.timepicker.TransitPickerSource
import app.ui.binding.NornerioActivityMainBinding
import app.vehicle2.VehicleDetailsAdapter
import app.vehicle2.VehicleDetailsController
import app.viewutil.ViewLookup
import app.wallet.WalletNavigator
import app.wallet.WalletTabState
import app.wallet.expired.ExpiredTicketAdapter
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.viewModel
import config.ConfigViewModelBase
import tasks.TaskScheduler
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import journey.JourneyNodeAction
import lanveno.NodeListCoordinator
import travel.nornerio.app.R
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment
import app.map.overlay.MapLocationPresenter
import location.LocationProvider
import travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory2
import travel.nornerio.app.activities.agencyInfo.agencyInfoCallbacksScopedOf
import travel.nornerio.app.activities.agencyInfo.recipientPredicatesScopedOf
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.account.AccountFragment
import travel.nornerio.app.activities.main.account.removeads.RemoveAdsDialogFragment
import travel.nornerio.app.activities.main.agencies.AgenciesFragment
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment
import travel.nornerio.app.activities.main.feedback.MileBexViewModel
import travel.nornerio.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment
import travel.nornerio.app.activities.main.reservations.ReservationsFragment
import travel.nornerio.app.activities.main.reservations.reservationsList.expired.ExpiredReservationsFragment
import travel.nornerio.app.activities.main.reservations.reservationsList.upcoming.UpcomingReservationsFragment
import travel.nornerio.app.activities.main.tickets.TicketsFragment
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import travel.nornerio.app.activities.main.tickets.wallet.WalletViewModel
import walletconfig.TicketListUpdates
import walletconfig.WalletConfig
import wallet.ErrorMapper
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.expired.ExpiredTicketListFragment
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.inbox.InboxTicketListFragment
import travel.nornerio.app.activities.main.travel.TravelFragment
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoFragment
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.LanveNoPanelContentFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.datePicker.JourneyDatePickerDialogFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.destination.SelectDestinationFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.destination.SelectDestinationFragmentModal
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragmentModal
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
import travel.nornerio.app.activities.main.travel.map.MapFragment
import travel.nornerio.app.activities.main.travel.map.MapViewModel
import transit.TransitStopSession
import travel.ticketless.app.ui.googleMap.googleMapModule
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment
import travel.nornerio.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment
import travel.nornerio.app.ui.views.BadgeOverlayView
import travel.nornerio.app.ui.views.NornerioBannerAdView

/**
 * The id is fixed for the life of the instance. Any id outside 0–28 reaches the else branch, which
 * treats its argument as a BeanDefinition. So a wrong id fails only later, on that cast, or else
 * binds MainViewModel to whatever definition it is given.
 */
class MainModuleLambda(val `$id`: Int) : Function1<Any?, Any?> {
  /**
   * The suppression covers the casts of this class to (BeanDefinition<*>) -> Unit and of shared
   * definitions to Definition<T>. Erasure keeps the JVM from checking those casts. Every branch
   * returns a non-null value: Unit for configurators, otherwise a binding, a Boolean, a String or
   * a KClass.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p: Any?): Any {
    // Each branch casts p first. Passing an argument of another type throws ClassCastException
    // before anything is changed.
    when (`$id`) {
      0 -> {
        // Qualifies the definition by the name of its own class
        val definition = p as BeanDefinition<*>
        // The qualifier is the JVM binary name of the primary type, so nested classes carry a '$'
        // separator. Lookups of this definition, including through the IntegerSource binding added
        // next, must give that same name.
        definition.named(definition.primaryType.java.name)
        // Appending IntegerSource lets the definition also be resolved as IntegerSource, under the
        // qualifier set just above.
        definition.secondaryTypes += IntegerSource::class
        return Unit
      }

      1 -> {
        val event = p as AnalyticsEventBuilder
        // Ids 1 and 2 are identical: either one tags the event with widget "stop".
        event.add("widget", "stop")
        return Unit
      }

      2 -> {
        val event = p as AnalyticsEventBuilder
        event.add("widget", "stop")
        return Unit
      }

      3 -> {
        val event = p as AnalyticsEventBuilder
        // Same key as ids 1 and 2, with the value "ticket".
        event.add("widget", "ticket")
        return Unit
      }

      4 -> {
        // Binds the main activity layout; every looked-up view is required
        val rootView = p as View
        // The `as BottomNavigationView?` cast runs before the null check. A view of another type
        // under this id throws ClassCastException, while an absent view throws the
        // NullPointerException below.
        val bottomNavigation = ViewLookup.findChildViewById(rootView, R.id.bottom_navigation) as BottomNavigationView? ?: run {
          // getResourceName gives the full "package:id/entry" form, so the message names the exact
          // missing id rather than its integer value.
          val missingId = rootView.resources.getResourceName(R.id.bottom_navigation)
          throw java.lang.NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Same pattern as above. Each of the six lookups either yields a view of the expected type
        // or aborts the whole bind.
        val bottomNavigationBadge = ViewLookup.findChildViewById(rootView, R.id.bottom_navigation_badge) as ComposeView? ?: run {
          val missingId = rootView.resources.getResourceName(R.id.bottom_navigation_badge)
          throw java.lang.NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val bottomNavigationBadgeOverlayView = ViewLookup.findChildViewById(rootView, R.id.bottomNavigationBadgeOverlayView) as BadgeOverlayView? ?: run {
          val missingId = rootView.resources.getResourceName(R.id.bottomNavigationBadgeOverlayView)
          throw java.lang.NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // This result is not kept or passed to the binding. The lookup only makes binding fail
        // early when the layout lacks the fragment container.
        ViewLookup.findChildViewById(rootView, R.id.nav_host_fragment_container) as FragmentContainerView? ?: run {
          val missingId = rootView.resources.getResourceName(R.id.nav_host_fragment_container)
          throw java.lang.NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The banner must exist in the layout even though nothing in this branch shows or hides
        // it.
        val viewBanner = ViewLookup.findChildViewById(rootView, R.id.viewBanner) as NornerioBannerAdView? ?: run {
          val missingId = rootView.resources.getResourceName(R.id.viewBanner)
          throw java.lang.NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val viewPager = ViewLookup.findChildViewById(rootView, R.id.view_pager) as ViewPager2? ?: run {
          val missingId = rootView.resources.getResourceName(R.id.view_pager)
          throw java.lang.NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root itself must be a ConstraintLayout, or the cast throws. The arguments follow the
        // binding constructor's order, which has no slot for the fragment container checked above.
        return NornerioActivityMainBinding(rootView as ConstraintLayout, bottomNavigation, bottomNavigationBadge, bottomNavigationBadgeOverlayView, viewBanner,
            viewPager)
      }

      5 -> {
        val item = p as MenuItem
        // Returns the item's current visibility as a Boolean; nothing about the item is changed.
        return item.isVisible
      }

      6 -> {
        // Falls back to the directions title when the travel title is empty
        val context = p as Context
        // If menu_bottom_bar_title_travel resolves to "" in the current locale, takeIf yields null
        // and the directions title is returned. Any non-empty value, even a single space, is
        // returned as is.
        return context.getString(R.string.menu_bottom_bar_title_travel).takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.bottom_menu_title_directions)
      }

      7 -> {
        // The NavigationConfig is only cast, never read. The result is the same fragment class
        // whatever config is passed, but a non-NavigationConfig argument still throws.
        p as NavigationConfig
        return TicketsFragment::class
      }

      8 -> {
        val context = p as Context
        // Reads the string from the given context, so the title follows that context's current
        // locale and configuration.
        return context.getString(R.string.bottom_menu_title_inbox)
      }

      9 -> {
        p as NavigationConfig
        // Same shape as id 7: a cast-only parameter and a fixed fragment class.
        return ReservationsFragment::class
      }

      10 -> {
        val context = p as Context
        // Like id 8, a plain string lookup from the given context.
        return context.getString(R.string.bottom_menu_title_expired)
      }

      11 -> {
        val context = p as Context
        return context.getString(R.string.bottom_menu_title_agencies)
      }

      12 -> {
        p as NavigationConfig
        // Cast-only parameter; always returns AccountFragment's class.
        return AccountFragment::class
      }

      13 -> {
        p as NavigationConfig
        // Cast-only parameter; always returns AgencyInfoFragment's class.
        return AgencyInfoFragment::class
      }

      14 -> {
        val context = p as Context
        return context.getString(R.string.bottom_menu_title_more)
      }

      15 -> {
        // Cast-only parameter; always returns AgenciesFragment's class.
        p as NavigationConfig
        return AgenciesFragment::class
      }

      16 -> {
        val context = p as Context
        return context.getString(R.string.bottom_menu_title_active)
      }

      17 -> {
        // Cast-only parameter; always returns TravelFragment's class.
        p as NavigationConfig
        return TravelFragment::class
      }

      18 -> {
        val context = p as Context
        return context.getString(R.string.bottom_menu_title_travel)
      }

      19 -> {
        // p is the module being declared. Everything below adds to it, and nothing is loaded until
        // Koin loads this module.
        val module = p as Module
        // The map screens' map and layers (factories), which nothing else loads.
        module.includes(googleMapModule)
        // Definitions living in the MainActivity scope
        module.scope<MainActivity> {
          // scoped definitions give one instance per MainActivity scope instance. Every screen
          // resolving MainScopedState within one activity shares it, and a new activity scope
          // starts fresh.
          scoped(definition = MainScopeDefinitions.mainScopedState as Definition<MainScopedState>)
          // Id 29 reaches the else branch, so this view model is also resolvable as MainViewModel.
          viewModelOf(::MainViewModelImpl, MainModuleLambda(29) as (BeanDefinition<*>) -> Unit)
          // The option lambda comes from MainScopeOptions with id 8, and its effect is defined
          // there.
          scopedOf(::MainScopeService, MainScopeOptions(8) as (BeanDefinition<*>) -> Unit)

          // agency info
          viewModelOf(::AgencyInfoViewModel, MainScopeBindings(6) as (BeanDefinition<*>) -> Unit)
          // fragmentOf registers the fragment as a factory definition. Koin's fragment factory can
          // then build it with constructor arguments resolved from this scope, provided the
          // activity installs that factory.
          fragmentOf(::AgencyInfoFragment)
          // The fragment's presenter and error messages, as the agency info screen's own scope builds them.
          scoped(definition = agencyInfoCallbacksScopedOf())
          // A plain scoped definition, whose bound type comes from the definition the helper
          // returns rather than from a cast.
          scoped(definition = recipientPredicatesScopedOf())
          scopedOf(::AgencyInfoRouter, MainScopeBindings(7) as (BeanDefinition<*>) -> Unit)
          // The SwitchLambda2 instance is cast to a Definition for AgencyInfoConfig. Its result
          // must really be an AgencyInfoConfig, or callers fail when they use it.
          scoped(definition = SwitchLambda2(14) as Definition<AgencyInfoConfig>)
          // Id 20 adds AgencyInfoActions, so get<AgencyInfoActions>() in this scope returns this
          // same scoped AgencyInfoActionHandler.
          scopedOf(::AgencyInfoActionHandler, MainModuleLambda(20) as (BeanDefinition<*>) -> Unit)

          // agencies
          viewModelOf(::AgencyListViewModel, MainModuleLambda(28) as (BeanDefinition<*>) -> Unit)
          // The agency list view model declared just above takes id 28, which makes it resolvable
          // as AgencyViewModel too.
          fragmentOf(::AgenciesFragment)
          // factoryOf builds a new adapter on each request, so each list gets its own adapter
          // instance.
          factoryOf(::AgencyAdapter, MainScopeOptions(0) as (BeanDefinition<*>) -> Unit)
          scoped(definition = SwitchLambda2(11) as Definition<AgencyEventHandler>)
          scopedOf(::AgenciesRouter, MainScopeOptions(1) as (BeanDefinition<*>) -> Unit)
          // The agencies list's config source (its interaction timeout): the app's client config.
          scoped<RemoteConfigSource> { get<AppClientConfig>() }
          // Shared agency scope state, one instance per activity scope like the other
          // MainScopeDefinitions entries.
          scoped(definition = MainScopeDefinitions.agencyScopeState as Definition<AgencyScopeState>)

          // map
          viewModelOf(::MapViewModel, MainScopeOptions(19) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::MapFragment)
          // No options: TransitStopSession is resolvable only under its own class, and each
          // request gets a new session.
          factoryOf(::TransitStopSession)
          scoped(definition = MainScopeDefinitions.mapState as Definition<MapState>)
          // One navigator per activity scope, shared by every map screen that asks for it.
          scopedOf(::MapNavigator, MainScopeBindings(0) as (BeanDefinition<*>) -> Unit)
          // As with the other SwitchLambda2 definitions, the cast to Definition<MapDataSource> is
          // unchecked.
          scoped(definition = SwitchLambda2(13) as Definition<MapDataSource>)
          // The map's own location and heading (the Google map module's location layer).
          factory<MapLocationPresenter>(definition = GoogleMapModuleKtFactory2()) bind LocationProvider::class

          // info panel
          viewModelOf(::InfoPanelViewModel, MainScopeOptions(12) as (BeanDefinition<*>) -> Unit)
          // The panel and its content fragment are separate fragment factories, so each can be
          // created on its own.
          fragmentOf(::InfoPanelFragment)
          fragmentOf(::InfoPanelContentFragment)
          scoped(definition = MainScopeDefinitions.infoPanelSettings as Definition<InfoPanelSettings>)
          scopedOf(::InfoPanelStateStore, MainScopeOptions(13) as (BeanDefinition<*>) -> Unit)
          // This is app.navigation.InfoPanelNavigator. The line after it resolves
          // app.infopanel.InfoPanelNavigator to this same scoped instance, so both types share one
          // object per scope.
          scopedOf(::InfoPanelNavigator, MainScopeOptions(14) as (BeanDefinition<*>) -> Unit)
          // The panel's host actions (the content's and arrivals' navigator), as the info panel activity's scope has them.
          scoped<app.infopanel.InfoPanelNavigator> { get<InfoPanelNavigator>() }
          // The info panel content's background loads, one runner per scope.
          scoped { RequestScope() }
          // A new formatter on each request, whose constructor argument is resolved from this
          // scope by its inferred type.
          factory<arrivals.ArrivalFormatter> { arrivals.WatchedArrival(get()) }

          // arrivals
          fragmentOf(::ArrivalsFragment)
          // The arrivals panel's view model (ArrivalsFragment's activity view model), as the info panel
          // activity's scope declares it.
          ArrivalsViewModelDefinition()
          // Adapters are factories, so the arrivals list and the info panel each get a fresh
          // adapter.
          factoryOf(::ArrivalsAdapter, MainScopeOptions(22) as (BeanDefinition<*>) -> Unit)
          factoryOf(::InfoPanelAdapter, MainScopeOptions(23) as (BeanDefinition<*>) -> Unit)
          // Two picker dialogs are registered: the time dialog here and the date dialog on the
          // next line.
          fragmentOf(::TransitTimePickerDialogFragment)
          fragmentOf(::TransitDatePickerDialogFragment)
          // The picker models are factories, so each dialog gets its own model. They share only
          // the scoped TransitPickerSource declared below.
          factoryOf(::TransitTimePickerModel, MainScopeOptions(24) as (BeanDefinition<*>) -> Unit)
          factoryOf(::TransitDatePickerModel, MainScopeOptions(25) as (BeanDefinition<*>) -> Unit)
          // What the time picker reports, one per scope, as the info panel activity's scope has it.
          scoped { TransitPickerSource() }
          // The definition must actually produce an ArrivalsSourceImpl. The ArrivalsSourceImpl
          // alias below casts the ArrivalsSource it gets, and any other implementation throws
          // ClassCastException when resolved.
          scoped(definition = MainScopeDefinitions.arrivalsSource as Definition<ArrivalsSource>)
          // The info panel view model takes the arrivals source by its class: the same instance.
          scoped<ArrivalsSourceImpl> { get<ArrivalsSource>() as ArrivalsSourceImpl }
          // Scoped, so the arrivals fragment and the panel see the same arrivals state within one
          // activity.
          scoped(definition = MainScopeDefinitions.arrivalsState as Definition<ArrivalsState>)

          // custom location
          fragmentOf(::CustomLocationContentFragment)
          // A new adapter per request for the custom location content.
          factoryOf(::CustomLocationAdapter, MainScopeOptions(17) as (BeanDefinition<*>) -> Unit)
          scoped(definition = MainScopeDefinitions.customLocationState as Definition<CustomLocationState>)
          // No cast here: the bound type is whatever the MainScopeDefinitions property declares.
          scoped(definition = MainScopeDefinitions.customLocationCoordinator)

          // vehicle details
          fragmentOf(::VehicleDetailsContentFragment)
          factoryOf(::VehicleDetailsAdapter, MainScopeOptions(27) as (BeanDefinition<*>) -> Unit)
          // Scoped, so the vehicle details content and whatever else asks for the controller in
          // this activity scope share it.
          scopedOf(::VehicleDetailsController, MainScopeOptions(28) as (BeanDefinition<*>) -> Unit)

          // map layers
          fragmentOf(::MapLayersDialogFragment)
          // Declared after the dialog fragment, but Koin resolves by type, so the order within the
          // block does not matter for lookups.
          viewModelOf(::MapLayersViewModel, MainScopeOptions(10) as (BeanDefinition<*>) -> Unit)

          travelScopeModule()

          // journey planner
          viewModelOf(::LanveNoViewModelImpl, MainModuleLambda(21) as (BeanDefinition<*>) -> Unit)
          // The view model on the line above takes id 21, which adds LanveNoViewModel, so screens
          // asking for that interface get LanveNoViewModelImpl.
          fragmentOf(::LanveNoFragment)
          fragmentOf(::LanveNoMapFragment)
          fragmentOf(::LanveNoPanelContentFragment)
          // One planner state per activity scope, shared by the planner's map, panel and details
          // fragments.
          scoped(definition = MainScopeDefinitions.lanveNoState as Definition<LanveNoState>)
          // The planner's time picker reports to the screen's Host (its navigator), through one of
          // app.main.KoinDefinition's Host lookups (guess: which kind stood for which type is lost).
          scoped(definition = KoinDefinition.SCOPED_HOST_2 as Definition<JourneyCoordinator>)
          // The planner's map, panel (JourneyNodeAction) and details (NodeListCoordinator) coordinator.
          scoped(definition = MainScopeDefinitions.lanveNoNodes) binds arrayOf(JourneyNodeAction::class, NodeListCoordinator::class)
          // Id 22 makes the mapper resolvable as LanveNoErrorHandler.
          scopedOf(::LanveNoErrorMapper, MainModuleLambda(22) as (BeanDefinition<*>) -> Unit)
          // SingleDatePickerFragment on the next line comes from a library. Registering it here
          // lets Koin's fragment factory build it like the app's own fragments.
          fragmentOf(::JourneyDatePickerDialogFragment)
          fragmentOf(::SingleDatePickerFragment)
          fragmentOf(::JourneyDetailsFragment)
          // Journey details and results adapters are factories, so a new one is built for each
          // screen that asks.
          factoryOf(::JourneyDetailsAdapter, MainScopeOptions(5) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::JourneyResultsFragment)
          factoryOf(::JourneyResultsAdapter, MainScopeOptions(11) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::JourneyModeFiltersDialogFragment)
          // The option lambda comes from MainScopeOptions with id 26, and its effect is defined
          // there.
          viewModelOf(::JourneyFiltersViewModelImpl, MainScopeOptions(26) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::SelectOriginFragment)
          fragmentOf(::SelectOriginFragmentModal)
          fragmentOf(::SelectDestinationFragment)
          fragmentOf(::SelectDestinationFragmentModal)
          // One adapter class serves the origin and destination screens, both plain and modal,
          // each getting its own instance.
          factoryOf(::SelectNodeAdapter, MainScopeOptions(16) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::JourneyTimePickerDialogFragment)

          // account
          // The account screen's (app.account2); the wallet's and email verification's account view
          // model is app.account's, a root definition (ViewBindingDispatcher 11): two view models.
          viewModelOf(::AccountViewModel, MainModuleLambda(25) as (BeanDefinition<*>) -> Unit)
          // The account view model above takes id 25, which makes it resolvable as
          // AccountViewModelBase.
          fragmentOf(::AccountFragment)
          // One AccountNavigation per activity scope.
          scoped(definition = MainScopeDefinitions.accountNavigation as Definition<AccountNavigation>)
          fragmentOf(::RemoveAdsDialogFragment)

          // reservations
          viewModelOf(::ReservationsViewModelImpl, MainModuleLambda(26) as (BeanDefinition<*>) -> Unit)
          // The reservations view model above takes id 26, so it answers to ReservationsViewModel
          // as well.
          fragmentOf(::ReservationsFragment)
          scoped(definition = MainScopeDefinitions.reservationsStore as Definition<ReservationsStore>)
          // The reservations tab's presenter: the screen's Host (app.main.KoinDefinition's Host lookup).
          scoped(definition = KoinDefinition.SCOPED_HOST as Definition<ReservationsArgs>)
          // Id 27 adds ReservationsNavigator, so get<ReservationsNavigator>() returns this scoped
          // ReservationsNavigatorImpl.
          scopedOf(::ReservationsNavigatorImpl, MainModuleLambda(27) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::UpcomingReservationsFragment)
          fragmentOf(::ExpiredReservationsFragment)
          // Shared by the upcoming and expired reservation lists, each receiving its own adapter
          // instance.
          factoryOf(::ReservationsListAdapter, MainScopeOptions(15) as (BeanDefinition<*>) -> Unit)

          // tickets and wallet
          viewModelOf(::TicketsViewModel, MainScopeBindings(5) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::TicketsFragment)
          // What the wallet view model refreshes on (its WalletConfig, which Koin asks for as TicketMapper).
          factory<WalletConfig> { TicketListUpdates(get()) }
          // The wallet view model is declared after the WalletConfig factory, but each of its
          // WalletConfig arguments gets a new TicketListUpdates.
          viewModelOf(::WalletViewModel, MainScopeOptions(6) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::WalletFragment)
          // The SwitchLambda2 result is cast to Definition<WalletTabState> without a runtime
          // check.
          scoped(definition = SwitchLambda2(12) as Definition<WalletTabState>)
          scopedOf(::WalletNavigator, MainScopeOptions(7) as (BeanDefinition<*>) -> Unit)
          fragmentOf(::InboxTicketListFragment)
          fragmentOf(::ActiveTicketListFragment)
          fragmentOf(::ExpiredTicketListFragment)
          // No cast here: the bound type is whatever the ticketListConfig property declares.
          scoped(definition = MainScopeDefinitions.ticketListConfig)
          // The wallet lists' app mode and the scheduler their ticket updates run on.
          viewModel { ConfigViewModelBase() }
          // One TaskScheduler per activity scope, so the ticket lists' updates share a single
          // scheduler.
          scoped { TaskScheduler() }
          // The ticket lists' error mapper: connection and generic errors (no wallet-specific ones).
          factory<ErrorMapper> { object : app.util2.BaseViewModel() {} }
          // No options: each adapter is resolvable only under its own class. The base
          // TicketListAdapter alias below maps to the active list's adapter alone.
          factoryOf(::InboxTicketAdapter)
          factoryOf(::ActiveTicketAdapter)
          factoryOf(::ExpiredTicketAdapter)
          // The active list's fragment asks for the base adapter type: the active list's adapter answers it.
          factory<app.tickets.list.TicketListAdapter> { get<ActiveTicketAdapter>() }

          ticketsScopeModule()

          // onboarding and feedback
          fragmentOf(::OnboardingWelcomeDialogFragment)
          // The feedback dialog and its view model follow. The view model takes id 24, which adds
          // MapRenderer as a secondary type.
          fragmentOf(::MileBexDialogFragment)
          viewModelOf(::MileBexViewModel, MainModuleLambda(24) as (BeanDefinition<*>) -> Unit)
          // One provider per activity scope.
          scoped(definition = MainScopeDefinitions.mileBexProvider as Definition<MileBexProvider>)

          // deep links
          scoped(definition = SwitchLambda2(10) as Definition<DeepLinkParser>)
          // Id 23 adds DeepLinkHandler, so the parser above and this handler resolve within the
          // same activity scope.
          scopedOf(::DeepLinkHandlerImpl, MainModuleLambda(23) as (BeanDefinition<*>) -> Unit)

          // security errors
          scopedOf(::SecurityErrorHandler, SecurityModuleLambda(13) as (BeanDefinition<*>) -> Unit)

          bindDialogManager()
        }
        // The branch returns after the scope block has run, once every definition above is added
        // to the module.
        return Unit
      }

      20 -> {
        // Ids 20 to 28 and the else branch share one shape: each appends one interface to the
        // definition's secondary types. += builds a new list with the class appended, so applying
        // the same option twice lists the class twice.
        val definition = p as BeanDefinition<*>
        // Used by AgencyInfoActionHandler in id 19: that single scoped instance answers to
        // AgencyInfoActions too.
        definition.secondaryTypes += AgencyInfoActions::class
        return Unit
      }

      21 -> {
        val definition = p as BeanDefinition<*>
        // Used by LanveNoViewModelImpl in id 19.
        definition.secondaryTypes += LanveNoViewModel::class
        return Unit
      }

      22 -> {
        val definition = p as BeanDefinition<*>
        // Used by LanveNoErrorMapper in id 19, so the mapper instance also answers as
        // LanveNoErrorHandler.
        definition.secondaryTypes += LanveNoErrorHandler::class
        return Unit
      }

      23 -> {
        val definition = p as BeanDefinition<*>
        // Used by DeepLinkHandlerImpl in id 19.
        definition.secondaryTypes += DeepLinkHandler::class
        return Unit
      }

      24 -> {
        val definition = p as BeanDefinition<*>
        // Used by MileBexViewModel in id 19: that view model is added here as a MapRenderer.
        definition.secondaryTypes += MapRenderer::class
        return Unit
      }

      25 -> {
        val definition = p as BeanDefinition<*>
        // Used by the app.account2 AccountViewModel in id 19.
        definition.secondaryTypes += AccountViewModelBase::class
        return Unit
      }

      26 -> {
        val definition = p as BeanDefinition<*>
        // Used by ReservationsViewModelImpl in id 19.
        definition.secondaryTypes += ReservationsViewModel::class
        return Unit
      }

      27 -> {
        val definition = p as BeanDefinition<*>
        // Used by ReservationsNavigatorImpl in id 19.
        definition.secondaryTypes += ReservationsNavigator::class
        return Unit
      }

      28 -> {
        val definition = p as BeanDefinition<*>
        // Used by AgencyListViewModel in id 19.
        definition.secondaryTypes += AgencyViewModel::class
        return Unit
      }

      else -> {
        // Reached by id 29, used with MainViewModelImpl in id 19, and by any other id not matched
        // above.
        val definition = p as BeanDefinition<*>
        // Once applied, get<MainViewModel>() in the MainActivity scope resolves to the definition
        // this option was applied to.
        definition.secondaryTypes += MainViewModel::class
        return Unit
      }
    }
  }
}
