/*
 * Serves as one callable whose single invoke method does a different job for each caseId: it adds
 * extra lookup types to Koin definitions, sets an analytics property, builds view bindings from
 * inflated layouts, declares the Koin scopes of the trip history and info panel activities, or
 * reads a field from a model. Cases 8 and 12 build their bind options as new ModuleLambda
 * instances with other ids: 9 to 11 for trip history, and 13 to 23 for the info panel. Any caseId
 * outside 0 to 28, negative ones included, falls to the last branch, which binds EventTag.
 */
package di

import analytics.AnalyticsEventBuilder
import analytics.events.EventTag
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListRoute
import app.agencies2.OperatorListSelector
import app.agencies2.OperatorListViewModel2
import favourites.ArrivalsController
import app.arrivals.panel.ArrivalsSource
import app.arrivals.panel.ArrivalsSourceImpl
import app.arrivals.panel.InfoPanelListener
import app.arrivals.panel.InfoPanelListenerImpl
import app.arrivals.panel.TransitTimeSource
import app.customlocation.CustomLocationState
import viewstate.CustomLocationViewModel
import app.customlocation.CustomLocationViewModelImpl
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelDirectionsSource
import app.infopanel.InfoPanelLocationProvider
import app.infopanel.InfoPanelLocationProviderImpl
import app.infopanel.InfoPanelMapSource
import app.infopanel.InfoPanelSettings
import app.infopanel.InfoPanelViewModel
import app.infopanel.PlacesViewModel
import app.infopanel.sources.InfoPanelFactory
import app.infopanel.sources.InfoPanelHelper
import app.navigation.ActivityResultDelegate
import app.navigation.InfoPanelNavigator
import app.navigation.TripHistoryScope
import app.product.navigation.Enrichable
import app.product.navigation.TripHistoryEntry
import app.timepicker.TransitPickerSource
import app.triphistory.compose.NoOpSlot
import app.ui.binding.CheckoutBinding
import app.ui.binding.TripHistoryBinding
import app.vehicle2.PanelStateListener
import app.vehicle2.VehicleDetailsController
import app.vehicle2.VehicleDetailsStore
import app.vehicle2.VehicleDetailsStoreImpl
import app.vehicle2.VehicleDetailsViewModel
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import com.google.android.material.appbar.MaterialToolbar
import alvario.ScopedService
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import purchase.tripgroups.PassengerTripsViewModel
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.TripHistoryErrorHandlerImpl
import purchase.tripgroups.TripHistoryViewModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.infoPanel.InfoPanelActivity
import travel.nornerio.app.activities.infoPanel.ArrivalsViewModelDefinition
import travel.nornerio.app.activities.infoPanel.InfoPanelDialogFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment
import travel.nornerio.app.activities.purchase.checkout.CheckoutFragment
import travel.nornerio.app.activities.triphistory.TripHistoryActivity
import travel.nornerio.app.activities.triphistory.TripHistoryFragment
import travel.nornerio.app.ui.views.InlineErrorView
import viewfinder.ChildViewFinder

// One function object shared by Koin module bodies, their bind options and view binding factories, chosen by caseId.
class ModuleLambda(val caseId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts o1 to the type it expects, so a caller passing another type gets a
     * ClassCastException. The binding and field cases return a value; the bind-option, analytics
     * and module cases return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? =
        when (caseId) {
            // Adding to secondaryTypes registers the definition under one more type, so a lookup
            // by TripHistoryEntry also finds this object; the concrete class stays resolvable.
            0 -> with(o1 as BeanDefinition<*>) { secondaryTypes += TripHistoryEntry::class }
            1 -> with(o1 as BeanDefinition<*>) { secondaryTypes += Enrichable::class }
            2 -> with(o1 as BeanDefinition<*>) { secondaryTypes += OperatorListViewModel2::class }
            3 -> with(o1 as BeanDefinition<*>) { secondaryTypes += OperatorListEventHandler::class }
            4 -> with(o1 as BeanDefinition<*>) { secondaryTypes += OperatorListSelector::class }
            5 -> with(o1 as BeanDefinition<*>) { secondaryTypes += OperatorListRoute::class }
            // Adds one fixed menu property to the event being built.
            6 -> with(o1 as AnalyticsEventBuilder) {
                addProperty("menu", "journeys")
                // Makes the branch yield Unit, whatever addProperty returns.
                Unit
            }
            // Builds the trip history binding from an inflated root: each required child is looked
            // up by id, and a null result throws a NullPointerException naming the missing
            // resource.
            7 -> with(o1 as View) {
                val composeview = R.id.compose_view.let<Int, ComposeView?> { viewId ->
                    ChildViewFinder.findChildViewById(this, viewId) as ComposeView?
                } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.compose_view))
                // Runs after the compose_view lookup, so when both views are missing the message
                // names compose_view.
                val toolbar = R.id.toolbar.let<Int, MaterialToolbar?> { viewId
                    ->
                    ChildViewFinder.findChildViewById(this, viewId) as MaterialToolbar?
                } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toolbar))
                // The root cast runs only after both children are found, so a root that is not a
                // LinearLayout fails here with a ClassCastException.
                val root = this as LinearLayout
                TripHistoryBinding(root, composeview, toolbar)
            }
            // Module body: scope<TripHistoryActivity> limits these definitions to that activity's
            // scope, so they are resolved only from it.
            8 -> with(o1 as Module) {
                scope<TripHistoryActivity> {
                    // Option 9 also binds the view model as TripHistoryViewModel, so consumers
                    // asking for that type receive a PassengerTripsViewModel.
                    viewModelOf(::PassengerTripsViewModel, ModuleLambda(9) as DefinitionOptions<PassengerTripsViewModel>)
                    fragmentOf(::TripHistoryFragment)
                    // scopedOf keeps one TripHistoryScope per activity scope, which option 10 also
                    // exposes as TripHistoryCoordinator.
                    scopedOf(::TripHistoryScope, ModuleLambda(10) as DefinitionOptions<TripHistoryScope>)
                    // Option 11 lets the error handler be requested by its TripHistoryErrorHandler
                    // type.
                    scopedOf(::TripHistoryErrorHandlerImpl, ModuleLambda(11) as DefinitionOptions<TripHistoryErrorHandlerImpl>)
                }
            }
            9 -> with(o1 as BeanDefinition<*>) { secondaryTypes += TripHistoryViewModel::class }
            10 -> with(o1 as BeanDefinition<*>) { secondaryTypes += TripHistoryCoordinator::class }
            11 -> with(o1 as BeanDefinition<*>) { secondaryTypes += TripHistoryErrorHandler::class }
            // Module body for the info panel: every definition below lives in the scope of
            // InfoPanelActivity.
            12 -> with(o1 as Module) {
                scope<InfoPanelActivity> {
                    fragmentOf(::InfoPanelDialogFragment)
                    // This navigator is the app.navigation type, kept as one instance per scope,
                    // and option 15 also binds it as ScopedService.
                    scopedOf(::InfoPanelNavigator, ModuleLambda(15) as DefinitionOptions<InfoPanelNavigator>)
                    bindDialogManager()
                    fragmentOf(::InfoPanelContentFragment)
                    // Option 17 makes the info panel view model resolvable as PlacesViewModel as
                    // well.
                    viewModelOf(::InfoPanelViewModel, ModuleLambda(17) as DefinitionOptions<InfoPanelViewModel>)
                    scopedOf(::InfoPanelLocationProviderImpl, ModuleLambda(18) as DefinitionOptions<InfoPanelLocationProviderImpl>)
                    // factoryOf builds a new InfoPanelFactory on each request. Option 19 also
                    // binds it as InfoPanelDirectionsSource, and the helper below is likewise
                    // bound as InfoPanelMapSource by option 20.
                    factoryOf(::InfoPanelFactory, ModuleLambda(19) as DefinitionOptions<InfoPanelFactory>)
                    factoryOf(::InfoPanelHelper, ModuleLambda(20) as DefinitionOptions<InfoPanelHelper>)
                    // One ArrivalsController per scope, also bound as InfoPanelDependencies by
                    // option 21.
                    scopedOf(::ArrivalsController, ModuleLambda(21) as DefinitionOptions<ArrivalsController>)
                    fragmentOf(::ArrivalsFragment)
                    // The arrivals panel's view model (a new one on each request).
                    ArrivalsViewModelDefinition()
                    // Options 22 and 23 expose these factories by their interface types,
                    // ArrivalsSource and InfoPanelListener.
                    factoryOf(::ArrivalsSourceImpl, ModuleLambda(22) as DefinitionOptions<ArrivalsSourceImpl>)
                    factoryOf(::InfoPanelListenerImpl, ModuleLambda(23) as DefinitionOptions<InfoPanelListenerImpl>)
                    fragmentOf(::CustomLocationContentFragment)
                    // The option ids are keys into invoke, not an order: 13, 14 and 16 bind
                    // CustomLocationViewModel, PanelStateListener and VehicleDetailsStore.
                    factoryOf(::CustomLocationViewModelImpl, ModuleLambda(13) as DefinitionOptions<CustomLocationViewModelImpl>)
                    fragmentOf(::VehicleDetailsContentFragment)
                    factoryOf(::VehicleDetailsViewModel, ModuleLambda(14) as DefinitionOptions<VehicleDetailsViewModel>)
                    scopedOf(::VehicleDetailsStoreImpl, ModuleLambda(16) as DefinitionOptions<VehicleDetailsStoreImpl>)
                    // These no-argument objects get no secondary types, so they are resolved only
                    // by their own class, one per scope.
                    scoped { InfoPanelSettings() }
                    scoped { TransitTimeSource() }
                    scoped { TransitPickerSource() }
                    scoped { CustomLocationState() }
                    // The stop-calls result callback, registered by the activity in onCreate.
                    scoped { ActivityResultDelegate(getSource<InfoPanelActivity>()!!, 0) }
                    // The activity's selection relay is the scope's navigator.
                    scoped<app.infopanel.InfoPanelNavigator> { get<InfoPanelNavigator>() }
                    // The info panel content's background loads, one runner per scope.
                    scoped { requests.RequestScope() }
                    // The watched arrival the info panel ends, and the custom location panel's link
                    // opener (the navigator), as the main screen's scope has them.
                    factory<arrivals.ArrivalFormatter> { arrivals.WatchedArrival(get()) }
                    // The lambda fetches the scoped navigator, so CustomLocationCoordinator and
                    // InfoPanelNavigator resolve to the same instance within a scope.
                    scoped<viewstate.CustomLocationCoordinator> { get<InfoPanelNavigator>() }
                    // The picker dialog fragments are registered so the scope's fragment factory
                    // can construct them.
                    fragmentOf(::TransitTimePickerDialogFragment)
                    fragmentOf(::TransitDatePickerDialogFragment)
                    fragmentOf(::SingleDatePickerFragment)
                }
            }
            // Cases 13 to 23 are the bind options that case 12 passes to its definitions.
            13 -> with(o1 as BeanDefinition<*>) { secondaryTypes += CustomLocationViewModel::class }
            14 -> with(o1 as BeanDefinition<*>) { secondaryTypes += PanelStateListener::class }
            15 -> with(o1 as BeanDefinition<*>) { secondaryTypes += ScopedService::class }
            16 -> with(o1 as BeanDefinition<*>) { secondaryTypes += VehicleDetailsStore::class }
            17 -> with(o1 as BeanDefinition<*>) { secondaryTypes += PlacesViewModel::class }
            18 -> with(o1 as BeanDefinition<*>) { secondaryTypes += InfoPanelLocationProvider::class }
            19 -> with(o1 as BeanDefinition<*>) { secondaryTypes += InfoPanelDirectionsSource::class }
            20 -> with(o1 as BeanDefinition<*>) { secondaryTypes += InfoPanelMapSource::class }
            21 -> with(o1 as BeanDefinition<*>) { secondaryTypes += InfoPanelDependencies::class }
            22 -> with(o1 as BeanDefinition<*>) { secondaryTypes += ArrivalsSource::class }
            23 -> with(o1 as BeanDefinition<*>) { secondaryTypes += InfoPanelListener::class }
            // Returns the label of the restriction's detail.
            24 -> (o1 as RestrictionModel).detail.label
            // Same result as case 24.
            25 -> (o1 as RestrictionModel).detail.label
            // Builds the checkout binding: four children are required, each missing one throwing a
            // NullPointerException that names its resource.
            26 -> with(o1 as View) {
                val progressBar = R.id.progressbar.let<Int, MaterialProgressBar?> { viewId ->
                    ChildViewFinder.findChildViewById(this, viewId) as MaterialProgressBar?
                } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressbar))
                val err = R.id.err.let<Int, InlineErrorView?> { viewId
                    ->
                    ChildViewFinder.findChildViewById(this, viewId) as InlineErrorView?
                } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.err))
                // The ConstraintLayout cast sits between the lookups, so a wrong root type is
                // reported only after progressbar and err are found, and before segment_header is
                // checked.
                val root = this as ConstraintLayout
                val segmentHeader = R.id.segment_header.let<Int, FragmentContainerView?> { viewId
                    ->
                    ChildViewFinder.findChildViewById(this, viewId) as FragmentContainerView?
                } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.segment_header))
                val container = R.id.container.let<Int, RecyclerView?> { viewId ->
                    ChildViewFinder.findChildViewById(this, viewId) as RecyclerView?
                } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.container))
                // Arguments follow the binding's order: root first, then the progress bar, the
                // error view, the header container and the list.
                CheckoutBinding(root, progressBar, err, segmentHeader, container)
            }
            // Returns the trip's passengerTripId.
            27 -> (o1 as PassengerTripModel).passengerTripId
            // The trip is only type-checked. Any PassengerTripModel yields the same
            // NoOpSlot.INSTANCE_A, and any other input throws a ClassCastException.
            28 -> with(o1 as PassengerTripModel) { NoOpSlot.INSTANCE_A }
            else -> with(o1 as BeanDefinition<*>) { secondaryTypes += EventTag::class }
        }
}
