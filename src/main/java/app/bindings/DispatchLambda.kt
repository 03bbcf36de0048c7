/*
 * Wires the reserve flow and its helpers: Koin declarations for the ReserveActivity scope and a
 * few root singletons, builders that assemble view-binding objects from required child views, two
 * JSON helpers, a weekday label and a StopTarget copy. DispatchLambda routes one argument to one
 * of these by caseIndex, and the module declarations create DispatchLambda instances themselves
 * (cases 8 to 17 and 28) as options that add a secondary type to a BeanDefinition. In
 * declareReserveModule each definition is indexed under its primary type first and only then
 * handed to DefinitionBinder.bind with its options. Every binding builder follows one pattern:
 * look up each child in a fixed order, record the ID being tried, and throw naming that resource
 * as soon as a lookup is null. The file-wide opt-in covers the Koin internals used below, such as
 * indexPrimaryType and constructing BeanDefinition and instance factories by hand.
 */
@file:OptIn(KoinInternalApi::class)

package app.bindings

import app.activation.DefinitionFactory
import analytics.AnalyticsEventBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.DataCollectionBinding
import app.ui.binding.ReservationConfirmationBinding
import app.ui.binding.ReserveBinding
import app.ui.binding.SearchHistoryBinding
import app.ui.binding.SearchIdleBinding
import app.ui.binding.SearchResultsBinding
import app.ui.binding.WalletBinding
import co.zenbevo.android.lib.ui.datepicker.RangeDatePickerFragment
import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import app.reserve.confirmation.ConfirmationArgs
import app.reserve.confirmation.ReservationConfirmationViewModel
import app.reserve.confirmation.ReservationConfirmationViewModelHolder
import datacollection.InteropViewModel
import debug.DebugPreferences
import dependencies.ReserveDependencyOwner
import descriptors.DescriptorBuilder
import destination.StopCoordinator
import inbound.InboundBaseViewModel
import inbound.InboundCoordinator
import app.reserve.inbound.SelectInboundViewModel
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import json.DeferredDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonElement
import listeners.ListenerContract
import app.galriLio.GalriLioController
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.stop.monitor.StopTarget
import app.stop.monitor.NornerioView
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.binds
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory
import app.destination.select.NavDirectionsBase
import outbound.OutboundBaseViewModel
import outbound.OutboundCoordinator
import outbound.SelectOutboundViewModel
import passengers.ui.PassengerAdapter
import passengers.ui.PassengerAdapterListener
import passengers.PassengerCoordinator
import app.providers.ProviderFactory
import app.navigation.ActivityScopeHolder
import reserveflow.BaseViewModel
import app.reservations2.ErrorMapper
import app.reservations2.ReservationApi
import app.reservations2.ReservationErrorMapper
import reserveflow.ReserveScopedDefinitions
import app.reservations2.TripSearchViewModel
import app.reserve.route.RouteAdapter
import app.reserve.route.RouteAdapterContract
import route.RouteViewModel
import app.serialization.json.JsonEscape
import stops.StopListAdapter
import stops.StopsAdapter
import travel.nornerio.app.activities.reserve.DataCollectionFragmentOf
import travel.nornerio.app.activities.reserve.PassengerAdapterFactoryOf
import travel.nornerio.app.activities.reserve.RangeDatePickerFragmentOf
import travel.nornerio.app.activities.reserve.ReservationConfirmationFragmentOf
import travel.nornerio.app.activities.reserve.ReservationConfirmationViewModelOf
import travel.nornerio.app.activities.reserve.ReservationTripAdapterFactoryOf
import travel.nornerio.app.activities.reserve.ReserveActivity
import travel.nornerio.app.activities.reserve.ReserveActivityScopedOf1
import travel.nornerio.app.activities.reserve.ReserveActivityScopedOf2
import travel.nornerio.app.activities.reserve.ReserveActivityViewModelOf
import travel.nornerio.app.activities.reserve.RouteAdapterFactoryOf
import travel.nornerio.app.activities.reserve.SelectDestinationFragmentOf
import travel.nornerio.app.activities.reserve.SelectInboundFragmentOf
import travel.nornerio.app.activities.reserve.SelectInboundViewModelOf
import travel.nornerio.app.activities.reserve.SelectOriginFragmentOf
import travel.nornerio.app.activities.reserve.SelectOutboundFragmentOf
import travel.nornerio.app.activities.reserve.SelectOutboundViewModelOf
import travel.nornerio.app.activities.reserve.SelectPassengersFragmentOf
import travel.nornerio.app.activities.reserve.SelectRouteFragmentOf
import travel.nornerio.app.activities.reserve.SingleDatePickerFragmentOf
import travel.nornerio.app.activities.reserve.StopsAdapterFactoryOf
import travel.nornerio.app.activities.reserve.confirmation.ReservationConfirmationFragment
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment
import travel.nornerio.app.activities.reserve.passengers.SelectPassengersFragment
import travel.nornerio.app.activities.reserve.route.SelectRouteFragment
import travel.nornerio.app.activities.reserve.stops.destination.SelectDestinationFragment
import travel.nornerio.app.activities.reserve.stops.origin.SelectOriginFragment
import travel.nornerio.app.activities.reserve.trips.inbound.SelectInboundFragment
import travel.nornerio.app.activities.reserve.trips.outbound.SelectOutboundFragment
import travel.nornerio.app.liveMonitoring.GalriLioSingleOf
import travel.nornerio.app.ui.views.ExtendingButtonView
import travel.nornerio.app.ui.views.InlineErrorView
import travel.nornerio.app.ui.views.PlaceholderEditText
import travel.nornerio.app.ui.views.ReservationItemView
import travel.nornerio.app.ui.views.StopPickerView
import app.reservation.ReservationListener
import app.reservation.ReservationTripAdapter
import app.util3.ViewFinder
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import app.util2.DefinitionBinder
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL
import di2.KoinInstanceFactory
import koin.ScopeRegistry
import registry.DefinitionRegistry

/** Several single-argument lambdas sharing one class; [caseIndex] selects which one runs. */
class DispatchLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each case casts the argument to the type it expects, so an argument of another type fails at
     * the cast rather than being skipped; the helper's result is returned as is, which is Unit for
     * the Module, BeanDefinition and analytics cases.
     */
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        // Case 0 ignores its argument and returns Unit; case 25 does the same.
        0 -> Unit
        // Case 1 adds the ReserveDependencyOwner singleton to the given module.
        1 -> (argument as Module).declareReserveDependencies()
        // Cases 2 to 5 build binding objects from an inflated view and throw a
        // NullPointerException naming the first required child that is missing.
        2 -> bindSearchHistory(argument as View)
        3 -> bindSearchIdle(argument as View)
        4 -> bindSearchResults(argument as View)
        5 -> bindReserve(argument as View)
        // Case 6 adds the single parameter menu = journeys to the event being built.
        6 -> (argument as AnalyticsEventBuilder).logJourneysMenu()
        // Case 7 declares the whole ReserveActivity scope; that declaration builds its own
        // DispatchLambda instances for cases 8 to 17.
        7 -> (argument as Module).declareReserveModule()
        // Cases 8 to 17 run as definition options from declareReserveModule, each appending one
        // secondary type: 8 on SelectOutboundViewModel, 9 on TripSearchViewModel, 10 on
        // ActivityScopeHolder, 11 on ReservationErrorMapper, 12 on RouteAdapter, 13 on
        // ReservationConfirmationViewModel, 14 on ReservationTripAdapter, 15 on StopsAdapter, 16
        // on PassengerAdapter, 17 on SelectInboundViewModel.
        8 -> (argument as BeanDefinition<*>).bindOutboundViewModel()
        9 -> (argument as BeanDefinition<*>).bindReserveViewModel()
        10 -> (argument as BeanDefinition<*>).bindReservationApi()
        11 -> (argument as BeanDefinition<*>).bindErrorMapper()
        12 -> (argument as BeanDefinition<*>).bindRouteAdapterContract()
        13 -> (argument as BeanDefinition<*>).bindConfirmationViewModel()
        14 -> (argument as BeanDefinition<*>).bindReservationListener()
        15 -> (argument as BeanDefinition<*>).bindStopListAdapter()
        16 -> (argument as BeanDefinition<*>).bindPassengerAdapterListener()
        17 -> (argument as BeanDefinition<*>).bindInboundViewModel()
        // Case 18 fills a descriptor builder with the five JSON element kinds.
        18 -> describeJsonElement(argument as DescriptorBuilder)
        // Case 19 renders one map entry as a quoted key, a colon and the value.
        19 -> formatJsonEntry(argument as Map.Entry<*, *>)
        20 -> bindReservationConfirmation(argument as View)
        21 -> (argument as Module).declareDebugPreferences()
        // Case 22 returns the argument unchanged but typed as String; any non-String argument
        // fails the cast.
        22 -> argument as String
        // With DayOfWeek.MONDAY and an English default locale this gives "Mon"; the locale is read
        // on every call, so the label follows the device setting at call time.
        23 -> (argument as DayOfWeek).getDisplayName(TextStyle.SHORT, Locale.getDefault())
        24 -> bindWallet(argument as View)
        25 -> Unit
        26 -> bindDataCollection(argument as View)
        // Case 27 declares the GalriLioController singleton, whose options are case 28.
        27 -> (argument as Module).declareLiveMonitoring()
        // Case 28 is created only by declareLiveMonitoring. Every index not listed, including
        // negatives and anything above 28, falls to the else branch and treats the argument as a
        // StopTarget to copy.
        28 -> (argument as BeanDefinition<*>).bindNornerioView()
        else -> (argument as StopTarget).selected()
    }
}

/**
 * Case 1; the singleton has no qualifier and lives in the root scope, with instances coming from
 * DefinitionFactory(1).
 */
private fun Module.declareReserveDependencies() {
    val factory = DefinitionFactory(1)
    // When the module is created at start, the singleton is built when the container starts
    // rather than on first lookup. The bound type is indexed with the definition's qualifier (null
    // here) and its scope qualifier (root), so an unqualified ListenerContract request in the root
    // scope gets this same singleton.
    single<ReserveDependencyOwner>(definition = factory as Definition<ReserveDependencyOwner>)
        .binds(arrayOf(ListenerContract::class))
}

/**
 * Case 2. missingId is set to each child's ID just before that child is looked up, so when a
 * lookup returns null it already holds the ID to report; both children found are kept in the
 * binding.
 */
private fun bindSearchHistory(view: View): SearchHistoryBinding {
    var missingId = 2131362341
    val errorView = ViewFinder.findChildViewById(view, 2131362341) as InlineErrorView?
    if (errorView != null) {
        missingId = 2131362943
        val list = ViewFinder.findChildViewById(view, 2131362943) as RecyclerView?
        if (list != null) {
            // The root cast requires the inflated layout's top view to be a ConstraintLayout; any
            // other type throws a ClassCastException here instead of the missing-view error.
            val root = view as ConstraintLayout
            return SearchHistoryBinding(root, errorView, list)
        }
    }
    // Reached only after a null lookup: if the error view is found but the list is not, missingId
    // has already moved to 2131362943, so the message carries that resource's name.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Case 3. Four children are required, but the ImageView is only checked for presence and not kept,
 * so the binding holds just the root, group, pager and tabs.
 */
private fun bindSearchIdle(view: View): SearchIdleBinding {
    var missingId = 2131362461
    val group = ViewFinder.findChildViewById(view, 2131362461) as Group?
    if (group != null) {
        missingId = 2131362544
        if ((ViewFinder.findChildViewById(view, 2131362544) as ImageView?) != null) {
            missingId = 2131362834
            val pager = ViewFinder.findChildViewById(view, 2131362834) as ViewPager2?
            if (pager != null) {
                missingId = 2131363186
                val tabs = ViewFinder.findChildViewById(view, 2131363186) as TabLayout?
                if (tabs != null) {
                    val root = view as ConstraintLayout
                    return SearchIdleBinding(root, group, pager, tabs)
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Case 4. Three required children, all kept, under a FrameLayout root.
 */
private fun bindSearchResults(view: View): SearchResultsBinding {
    var missingId = 2131362134
    val container = ViewFinder.findChildViewById(view, 2131362134) as FragmentContainerView?
    if (container != null) {
        missingId = 2131362340
        val errorView = ViewFinder.findChildViewById(view, 2131362340) as InlineErrorView?
        if (errorView != null) {
            missingId = 2131362945
            val list = ViewFinder.findChildViewById(view, 2131362945) as RecyclerView?
            if (list != null) {
                // A root of any type other than FrameLayout fails this cast even when all three
                // children were found.
                val root = view as FrameLayout
                return SearchResultsBinding(root, container, errorView, list)
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Case 5. Looks up the fragment container, title and toolbar in that order; the first null stops
 * the chain and is the one reported.
 */
private fun bindReserve(view: View): ReserveBinding {
    var missingId = 2131362756
    val container = ViewFinder.findChildViewById(view, 2131362756) as FragmentContainerView?
    if (container != null) {
        missingId = 2131363366
        val title = ViewFinder.findChildViewById(view, 2131363366) as TextView?
        if (title != null) {
            missingId = 2131363381
            val toolbar = ViewFinder.findChildViewById(view, 2131363381) as MaterialToolbar?
            if (toolbar != null) {
                // This layout's root must be a LinearLayout.
                val root = view as LinearLayout
                return ReserveBinding(root, container, title, toolbar)
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Case 6; the builder receives exactly one key and value here.
 */
private fun AnalyticsEventBuilder.logJourneysMenu() {
    param("menu", "journeys")
}

/**
 * Case 7. Declares 28 definitions against the ReserveActivity qualifier, each with a distinct
 * primary type and a null qualifier; adding another definition with one of these primary types and
 * no qualifier would collide with an existing key. Definitions with options are indexed first,
 * then passed to DefinitionBinder.bind with a DispatchLambda that appends a secondary type.
 */
private fun Module.declareReserveModule() {
    // Every definition below is keyed to this qualifier, so it resolves only from a scope opened
    // for ReserveActivity, not from the root scope.
    val activityScope = TypeQualifier(ReserveActivity::class)
    // The ScopeDSL's scopeQualifier is this same activityScope, so definitions written below with
    // scope.scopeQualifier share one scope with those written with activityScope.
    val scope = ScopeDSL(activityScope, this)

    // Building the DispatchLambda only stores the case index; nothing runs until
    // DefinitionBinder.bind receives it.
    val reserveViewModelOptions = DispatchLambda(9)
    val reserveViewModelDefinition = ReserveActivityViewModelOf()
    // Factory kind builds a new instance on every request.
    val factoryKind = Kind.Factory
    // Shared by every definition below; the options never change it in place, because
    // secondaryTypes + X produces a new list that replaces the definition's own reference.
    val noSecondaryTypes = emptyList<KClass<*>>()
    // Indexed under TripSearchViewModel before its options run; case 9 then gives it BaseViewModel
    // as its only secondary type.
    val reserveViewModel = FactoryInstanceFactory(
        BeanDefinition(activityScope, TripSearchViewModel::class, null, reserveViewModelDefinition, factoryKind, noSecondaryTypes)
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, reserveViewModel), reserveViewModelOptions)

    val scopeHolderOptions = DispatchLambda(10)
    val scopeHolderDefinition = ReserveActivityScopedOf1()
    // Scoped kind keeps one instance per open ReserveActivity scope and reuses it for every
    // request in that scope.
    val scopedKind = Kind.Scoped
    // One ActivityScopeHolder per scope; case 10 lists ReservationApi as its secondary type.
    val scopeHolder = ScopedInstanceFactory(
        BeanDefinition(activityScope, ActivityScopeHolder::class, null, scopeHolderDefinition, scopedKind, noSecondaryTypes)
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, scopeHolder), scopeHolderOptions)

    val errorMapperOptions = DispatchLambda(11)
    val errorMapperDefinition = ReserveActivityScopedOf2()
    // One ReservationErrorMapper per scope; case 11 lists ErrorMapper as its secondary type.
    val errorMapper = ScopedInstanceFactory(
        BeanDefinition(activityScope, ReservationErrorMapper::class, null, errorMapperDefinition, scopedKind, noSecondaryTypes)
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, errorMapper), errorMapperOptions)

    val confirmationViewModelOptions = DispatchLambda(13)
    val confirmationViewModelDefinition = ReservationConfirmationViewModelOf()
    // Case 13 lists ReservationConfirmationViewModelHolder as this view model's secondary type.
    val confirmationViewModel = FactoryInstanceFactory(
        BeanDefinition(
            activityScope, ReservationConfirmationViewModel::class, null, confirmationViewModelDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, confirmationViewModel), confirmationViewModelOptions)

    val confirmationFragmentDefinition = ReservationConfirmationFragmentOf()
    // Fragments are factories without options, so every lookup builds a new fragment and each is
    // found only under its own class.
    FactoryInstanceFactory(
        BeanDefinition(
            activityScope, ReservationConfirmationFragment::class, null, confirmationFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    // The arguments object for confirmation is scoped, so all confirmation parts requested in one
    // activity scope see the same instance; its definition comes straight from
    // ReserveScopedDefinitions.
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                activityScope, ConfirmationArgs::class, null, ReserveScopedDefinitions.confirmation, scopedKind,
                noSecondaryTypes
            )
        )
    )

    // Same fragment-plus-scoped-state pairing as confirmation, for data collection.
    val dataCollectionFragmentDefinition = DataCollectionFragmentOf()
    indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                activityScope, DataCollectionFragment::class, null, dataCollectionFragmentDefinition, factoryKind,
                noSecondaryTypes
            )
        )
    )
    // One InteropViewModel per scope, built by ReserveScopedDefinitions.dataCollection.
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                activityScope, InteropViewModel::class, null, ReserveScopedDefinitions.dataCollection, scopedKind,
                noSecondaryTypes
            )
        )
    )

    // Both date pickers are plain factories with no options and no scoped state of their own.
    val singleDatePickerDefinition = SingleDatePickerFragmentOf()
    indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                activityScope, SingleDatePickerFragment::class, null, singleDatePickerDefinition, factoryKind,
                noSecondaryTypes
            )
        )
    )
    val rangeDatePickerDefinition = RangeDatePickerFragmentOf()
    indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                activityScope, RangeDatePickerFragment::class, null, rangeDatePickerDefinition, factoryKind,
                noSecondaryTypes
            )
        )
    )

    // Passenger selection: a new fragment per request plus one PassengerCoordinator per scope.
    val passengersFragmentDefinition = SelectPassengersFragmentOf()
    FactoryInstanceFactory(
        BeanDefinition(
            activityScope, SelectPassengersFragment::class, null, passengersFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                activityScope, PassengerCoordinator::class, null, ReserveScopedDefinitions.passengers, scopedKind,
                noSecondaryTypes
            )
        )
    )

    val passengerAdapterOptions = DispatchLambda(16)
    val passengerAdapterDefinition = PassengerAdapterFactoryOf()
    // From here on the scope is written as scope.scopeQualifier, which equals activityScope; case
    // 16 adds PassengerAdapterListener to this adapter.
    val passengerAdapter = FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, PassengerAdapter::class, null, passengerAdapterDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, passengerAdapter), passengerAdapterOptions)

    // Route selection: fragment factory paired with a scoped RouteViewModel.
    val routeFragmentDefinition = SelectRouteFragmentOf()
    FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectRouteFragment::class, null, routeFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                scope.scopeQualifier, RouteViewModel::class, null, ReserveScopedDefinitions.route, scopedKind,
                noSecondaryTypes
            )
        )
    )

    val routeAdapterOptions = DispatchLambda(12)
    val routeAdapterDefinition = RouteAdapterFactoryOf()
    // A new RouteAdapter per request; case 12 lists RouteAdapterContract as its secondary type.
    val routeAdapter = FactoryInstanceFactory(
        BeanDefinition(scope.scopeQualifier, RouteAdapter::class, null, routeAdapterDefinition, factoryKind, noSecondaryTypes)
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, routeAdapter), routeAdapterOptions)

    val stopsAdapterOptions = DispatchLambda(15)
    val stopsAdapterDefinition = StopsAdapterFactoryOf()
    // A new StopsAdapter per request; case 15 lists StopListAdapter as its secondary type.
    val stopsAdapter = FactoryInstanceFactory(
        BeanDefinition(scope.scopeQualifier, StopsAdapter::class, null, stopsAdapterDefinition, factoryKind, noSecondaryTypes)
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, stopsAdapter), stopsAdapterOptions)

    // Destination selection: fragment factory paired with one StopCoordinator per scope.
    val destinationFragmentDefinition = SelectDestinationFragmentOf()
    FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectDestinationFragment::class, null, destinationFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                scope.scopeQualifier, StopCoordinator::class, null, ReserveScopedDefinitions.destination, scopedKind,
                noSecondaryTypes
            )
        )
    )

    // Origin selection: fragment factory paired with a scoped NavDirectionsBase from
    // ReserveScopedDefinitions.origin.
    val originFragmentDefinition = SelectOriginFragmentOf()
    FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectOriginFragment::class, null, originFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                scope.scopeQualifier, NavDirectionsBase::class, null, ReserveScopedDefinitions.origin, scopedKind,
                noSecondaryTypes
            )
        )
    )

    val tripAdapterOptions = DispatchLambda(14)
    val tripAdapterDefinition = ReservationTripAdapterFactoryOf()
    // A new ReservationTripAdapter per request; case 14 lists ReservationListener as its secondary
    // type.
    val tripAdapter = FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, ReservationTripAdapter::class, null, tripAdapterDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, tripAdapter), tripAdapterOptions)

    val inboundViewModelOptions = DispatchLambda(17)
    val inboundViewModelDefinition = SelectInboundViewModelOf()
    // Case 17 lists InboundBaseViewModel as this view model's secondary type; it is a factory, so
    // each request gets a new instance.
    val inboundViewModel = FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectInboundViewModel::class, null, inboundViewModelDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, inboundViewModel), inboundViewModelOptions)

    // Inbound trip selection: fragment factory paired with one InboundCoordinator per scope.
    val inboundFragmentDefinition = SelectInboundFragmentOf()
    FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectInboundFragment::class, null, inboundFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                scope.scopeQualifier, InboundCoordinator::class, null, ReserveScopedDefinitions.inbound, scopedKind,
                noSecondaryTypes
            )
        )
    )

    val outboundViewModelOptions = DispatchLambda(8)
    val outboundViewModelDefinition = SelectOutboundViewModelOf()
    // Case 8 lists OutboundBaseViewModel as this view model's secondary type.
    val outboundViewModel = FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectOutboundViewModel::class, null, outboundViewModelDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(this, outboundViewModel), outboundViewModelOptions)

    // Outbound trip selection: fragment factory paired with one OutboundCoordinator per scope.
    val outboundFragmentDefinition = SelectOutboundFragmentOf()
    FactoryInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier, SelectOutboundFragment::class, null, outboundFragmentDefinition, factoryKind,
            noSecondaryTypes
        )
    ).also { indexPrimaryType(it) }
    indexPrimaryType(
        ScopedInstanceFactory(
            BeanDefinition(
                scope.scopeQualifier, OutboundCoordinator::class, null, ReserveScopedDefinitions.outbound, scopedKind,
                noSecondaryTypes
            )
        )
    )

    // Runs on the ScopeDSL built for the ReserveActivity qualifier, after every reserve definition
    // has been indexed.
    scope.bindDialogManager()
    // The empty block adds no definitions; all of them were indexed directly above.
    this.scope(activityScope) {}
}

/**
 * Case 8, used on SelectOutboundViewModel. The list + operator appends and keeps types already
 * listed; running it twice would list the type twice.
 */
private fun BeanDefinition<*>.bindOutboundViewModel() {
    secondaryTypes = secondaryTypes + OutboundBaseViewModel::class
}

/**
 * Case 9, used on TripSearchViewModel.
 */
private fun BeanDefinition<*>.bindReserveViewModel() {
    secondaryTypes = secondaryTypes + BaseViewModel::class
}

/**
 * Case 10, used on ActivityScopeHolder.
 */
private fun BeanDefinition<*>.bindReservationApi() {
    secondaryTypes = secondaryTypes + ReservationApi::class
}

/**
 * Case 11, used on ReservationErrorMapper.
 */
private fun BeanDefinition<*>.bindErrorMapper() {
    secondaryTypes = secondaryTypes + ErrorMapper::class
}

/**
 * Case 12, used on RouteAdapter.
 */
private fun BeanDefinition<*>.bindRouteAdapterContract() {
    secondaryTypes = secondaryTypes + RouteAdapterContract::class
}

/**
 * Case 13, used on ReservationConfirmationViewModel.
 */
private fun BeanDefinition<*>.bindConfirmationViewModel() {
    secondaryTypes = secondaryTypes + ReservationConfirmationViewModelHolder::class
}

/**
 * Case 14, used on ReservationTripAdapter.
 */
private fun BeanDefinition<*>.bindReservationListener() {
    secondaryTypes = secondaryTypes + ReservationListener::class
}

/**
 * Case 15, used on StopsAdapter.
 */
private fun BeanDefinition<*>.bindStopListAdapter() {
    secondaryTypes = secondaryTypes + StopListAdapter::class
}

/**
 * Case 16, used on PassengerAdapter.
 */
private fun BeanDefinition<*>.bindPassengerAdapterListener() {
    secondaryTypes = secondaryTypes + PassengerAdapterListener::class
}

/**
 * Case 17, used on SelectInboundViewModel.
 */
private fun BeanDefinition<*>.bindInboundViewModel() {
    secondaryTypes = secondaryTypes + InboundBaseViewModel::class
}

/**
 * Case 18. Adds five named elements in a fixed order, each paired with a DeferredDescriptor over
 * ProviderFactory 10 to 14, so no descriptor for the element is built in this function itself.
 */
private fun describeJsonElement(builder: DescriptorBuilder) {
    builder.element("JsonPrimitive", DeferredDescriptor(ProviderFactory(10)))
    builder.element("JsonNull", DeferredDescriptor(ProviderFactory(11)))
    builder.element("JsonLiteral", DeferredDescriptor(ProviderFactory(12)))
    builder.element("JsonObject", DeferredDescriptor(ProviderFactory(13)))
    builder.element("JsonArray", DeferredDescriptor(ProviderFactory(14)))
}

/**
 * Case 19. Both casts are unchecked until run time: a non-String key or a value that is not a
 * JsonElement fails here.
 */
private fun formatJsonEntry(entry: Map.Entry<*, *>): String {
    val key = entry.key as String
    val value = entry.value as JsonElement
    val builder = StringBuilder()
    // The key goes through JsonEscape.writeQuoted into the builder first, so the colon and value
    // are appended after the written key.
    JsonEscape.writeQuoted(key, builder)
    // The value is appended through its toString(); for an entry with key a and value
    // JsonPrimitive(1) the result is the written key, then :1.
    return builder.append(':').append(value).toString()
}

/**
 * Case 20. Ten lookups; four (a TextView, a plain View, another TextView and a final View) are
 * only checked for presence, and the other six plus the root make up the binding.
 */
private fun bindReservationConfirmation(view: View): ReservationConfirmationBinding {
    var missingId = 2131362101
    val confirmButton = ViewFinder.findChildViewById(view, 2131362101) as MaterialButton?
    if (confirmButton != null) {
        missingId = 2131362103
        val checkBox = ViewFinder.findChildViewById(view, 2131362103) as CheckBox?
        if (checkBox != null) {
            missingId = 2131362589
            val group = ViewFinder.findChildViewById(view, 2131362589) as Group?
            if (group != null) {
                missingId = 2131362590
                if ((ViewFinder.findChildViewById(view, 2131362590) as TextView?) != null) {
                    missingId = 2131362591
                    val firstItem = ViewFinder.findChildViewById(view, 2131362591) as ReservationItemView?
                    if (firstItem != null) {
                        missingId = 2131362606
                        // Presence check only; the view's type is not checked and it is not kept.
                        if (ViewFinder.findChildViewById<View>(view, 2131362606) != null) {
                            missingId = 2131362607
                            if ((ViewFinder.findChildViewById(view, 2131362607) as TextView?) != null) {
                                missingId = 2131362826
                                val label = ViewFinder.findChildViewById(view, 2131362826) as TextView?
                                if (label != null) {
                                    missingId = 2131362827
                                    val secondItem = ViewFinder.findChildViewById(view, 2131362827) as ReservationItemView?
                                    if (secondItem != null) {
                                        missingId = 2131363411
                                        if (ViewFinder.findChildViewById<View>(view, 2131363411) != null) {
                                            // The root must be a NestedScrollView even though
                                            // every child lookup has already passed.
                                            val root = view as NestedScrollView
                                            return ReservationConfirmationBinding(
                                                root, confirmButton, checkBox, group, firstItem, label, secondItem
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // The message names the first child found missing, not every missing one, since the chain
    // stops at the first null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Case 21. A root-scope singleton with no qualifier and no secondary types, built from
 * DefinitionFactory(3).
 */
private fun Module.declareDebugPreferences() {
    val factory = DefinitionFactory(3)
    single<DebugPreferences>(definition = factory as Definition<DebugPreferences>)
}

/**
 * Case 24. Nineteen lookups; the three ImageViews and four TextViews are only checked for
 * presence, and the other twelve children plus the root fill the binding's thirteen arguments.
 */
private fun bindWallet(view: View): WalletBinding {
    var missingId = 2131362025
    val extendingButton = ViewFinder.findChildViewById(view, 2131362025) as ExtendingButtonView?
    if (extendingButton != null) {
        missingId = 2131362026
        val firstButton = ViewFinder.findChildViewById(view, 2131362026) as MaterialButton?
        if (firstButton != null) {
            missingId = 2131362027
            val secondButton = ViewFinder.findChildViewById(view, 2131362027) as MaterialButton?
            if (secondButton != null) {
                missingId = 2131362028
                val thirdButton = ViewFinder.findChildViewById(view, 2131362028) as MaterialButton?
                if (thirdButton != null) {
                    missingId = 2131362169
                    val firstLayout = ViewFinder.findChildViewById(view, 2131362169) as LinearLayout?
                    if (firstLayout != null) {
                        missingId = 2131362170
                        val secondLayout = ViewFinder.findChildViewById(view, 2131362170) as LinearLayout?
                        if (secondLayout != null) {
                            missingId = 2131362171
                            val thirdLayout = ViewFinder.findChildViewById(view, 2131362171) as LinearLayout?
                            if (thirdLayout != null) {
                                missingId = 2131362505
                                if ((ViewFinder.findChildViewById(view, 2131362505) as ImageView?) != null) {
                                    missingId = 2131362506
                                    if ((ViewFinder.findChildViewById(view, 2131362506) as ImageView?) != null) {
                                        missingId = 2131362507
                                        if ((ViewFinder.findChildViewById(view, 2131362507) as ImageView?) != null) {
                                            missingId = 2131362835
                                            val pager = ViewFinder.findChildViewById(view, 2131362835) as ViewPager2?
                                            if (pager != null) {
                                                missingId = 2131362918
                                                val progressBar =
                                                    ViewFinder.findChildViewById(view, 2131362918) as MaterialProgressBar?
                                                if (progressBar != null) {
                                                    missingId = 2131363119
                                                    // Fetched as a plain View with no cast, so any view
                                                    // type with this ID is accepted.
                                                    val overlay = ViewFinder.findChildViewById<View>(view, 2131363119)
                                                    if (overlay != null) {
                                                        missingId = 2131363188
                                                        val tabs = ViewFinder.findChildViewById(view, 2131363188) as TabLayout?
                                                        if (tabs != null) {
                                                            missingId = 2131363342
                                                            if ((ViewFinder.findChildViewById(view, 2131363342) as TextView?) != null) {
                                                                missingId = 2131363343
                                                                if ((ViewFinder.findChildViewById(view, 2131363343) as TextView?) != null) {
                                                                    missingId = 2131363344
                                                                    if ((ViewFinder.findChildViewById(view, 2131363344) as TextView?) != null) {
                                                                        missingId = 2131363345
                                                                        if ((ViewFinder.findChildViewById(view, 2131363345) as TextView?) != null) {
                                                                            missingId = 2131363384
                                                                            val toolbar =
                                                                                ViewFinder.findChildViewById(view, 2131363384) as MaterialToolbar?
                                                                            if (toolbar != null) {
                                                                                // Only a ConstraintLayout root passes this cast.
                                                                                val root = view as ConstraintLayout
                                                                                return WalletBinding(
                                                                                    root, extendingButton, firstButton,
                                                                                    secondButton, thirdButton, firstLayout,
                                                                                    secondLayout, thirdLayout, pager,
                                                                                    progressBar, overlay, tabs, toolbar
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // If, for example, every lookup succeeds except the last, missingId holds 2131363384 and that
    // resource is reported.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Case 26. Sixteen lookups; each PlaceholderEditText is followed by a presence check on a
 * TextInputLayout, and together with a plain View, a Barrier and a NestedScrollView that makes
 * seven children checked but not kept, leaving nine in the binding.
 */
private fun bindDataCollection(view: View): DataCollectionBinding {
    var missingId = 2131362101
    val confirmButton = ViewFinder.findChildViewById(view, 2131362101) as MaterialButton?
    if (confirmButton != null) {
        missingId = 2131362102
        if (ViewFinder.findChildViewById<View>(view, 2131362102) != null) {
            missingId = 2131362217
            if ((ViewFinder.findChildViewById(view, 2131362217) as Barrier?) != null) {
                missingId = 2131362218
                val label = ViewFinder.findChildViewById(view, 2131362218) as TextView?
                if (label != null) {
                    missingId = 2131362227
                    val firstInput = ViewFinder.findChildViewById(view, 2131362227) as PlaceholderEditText?
                    if (firstInput != null) {
                        missingId = 2131362228
                        if ((ViewFinder.findChildViewById(view, 2131362228) as TextInputLayout?) != null) {
                            missingId = 2131362721
                            val motionLayout = ViewFinder.findChildViewById(view, 2131362721) as MotionLayout?
                            if (motionLayout != null) {
                                missingId = 2131362843
                                val secondInput = ViewFinder.findChildViewById(view, 2131362843) as PlaceholderEditText?
                                if (secondInput != null) {
                                    missingId = 2131362844
                                    if ((ViewFinder.findChildViewById(view, 2131362844) as TextInputLayout?) != null) {
                                        missingId = 2131362956
                                        val thirdInput = ViewFinder.findChildViewById(view, 2131362956) as PlaceholderEditText?
                                        if (thirdInput != null) {
                                            missingId = 2131362957
                                            if ((ViewFinder.findChildViewById(view, 2131362957) as TextInputLayout?) != null) {
                                                missingId = 2131362968
                                                val fourthInput =
                                                    ViewFinder.findChildViewById(view, 2131362968) as PlaceholderEditText?
                                                if (fourthInput != null) {
                                                    missingId = 2131362969
                                                    if ((ViewFinder.findChildViewById(view, 2131362969) as TextInputLayout?) != null) {
                                                        missingId = 2131362997
                                                        if ((ViewFinder.findChildViewById(view, 2131362997) as NestedScrollView?) != null) {
                                                            missingId = 2131363159
                                                            val stopPicker =
                                                                ViewFinder.findChildViewById(view, 2131363159) as StopPickerView?
                                                            if (stopPicker != null) {
                                                                missingId = 2131363184
                                                                val tabs = ViewFinder.findChildViewById(view, 2131363184) as TabLayout?
                                                                if (tabs != null) {
                                                                    // The root must be a ConstraintLayout; the binding
                                                                    // keeps nine children besides it.
                                                                    val root = view as ConstraintLayout
                                                                    return DataCollectionBinding(
                                                                        root, confirmButton, label, firstInput,
                                                                        motionLayout, secondInput, thirdInput,
                                                                        fourthInput, stopPicker, tabs
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Thrown with only the first missing ID, so a layout missing several children reports one at a
    // time.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

/**
 * Registers GalriLioController as a root-scope singleton that is also exposed as
 * NornerioView.
 */
private fun Module.declareLiveMonitoring() {
    val options = DispatchLambda(28)
    val definition = GalriLioSingleOf()
    // Options run on the definition after it is indexed (and, in a module created at start, marked
    // eager). Case 28 appends NornerioView to its secondary types.
    DefinitionBinder.bind(single<GalriLioController>(definition = definition as Definition<GalriLioController>), options)
}

/**
 * Case 28, used only on the GalriLioController singleton; it appends, keeping any secondary types
 * already listed.
 */
private fun BeanDefinition<*>.bindNornerioView() {
    secondaryTypes = secondaryTypes + NornerioView::class
}

/** Copies the stop target with its last flag set. */
private fun StopTarget.selected(): StopTarget {
    // Builds a new StopTarget, leaving the receiver untouched, and passes the properties in the
    // order stopId, arrivalId, stopName, isScheduled, isDeparture, then true as the sixth
    // argument.
    val stopId = stopId
    val isFavourite = isScheduled
    val hasArrivals = isDeparture
    val name = arrivalId
    val description = stopName
    return StopTarget(stopId, name, description, isFavourite, hasArrivals, true)
}
