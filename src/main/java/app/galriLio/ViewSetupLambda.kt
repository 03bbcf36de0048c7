@file:OptIn(KoinInternalApi::class)

package app.galriLio

import analytics.AnalyticsEventBuilder
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import org.koin.dsl.ScopeDSL
import app.lambdas2.LambdaDispatcher
import app.lambdas2.SettingsBaseViewModel
import app.lambdas2.SettingsViewModel2
import app.navigation.NavigationRouter
import app.ui.binding.ActiveTicketListBinding
import app.ui.binding.ClickHandler
import app.ui.binding.ComposePairBinding3
import app.ui.binding.FragmentContainersBinding
import app.ui.binding.MapBinding
import app.ui.binding.PanelState
import app.ui.binding.PassengersBinding
import app.ui.binding.PullRefreshBinding
import app.ui.binding.RouteBinding
import app.ui.binding.StopsBinding
import app.ui.binding.TripsBinding
import app.util2.DefinitionBinder
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyAttributionModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioPrioritization
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.module.dsl.new
import travel.nornerio.app.R
import travel.nornerio.app.activities.settings.SettingsActivity
import travel.nornerio.app.ui.views.InlineErrorView
import travel.nornerio.app.ui.views.LanveNoHeaderView
import travel.nornerio.app.ui.views.PullToRefreshView
import travel.nornerio.app.ui.views.TicketBuyAgainView
import androidx.core.app.NotificationCompat.Builder as IconHolder
import value.types.ClassValue
import viewlookup.ViewLookup
import viewmodel.LifecycleViewModel
import viewmodel.SecurityViewModel
import viewmodel.ViewModelContract
import kotlin.reflect.KClass
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.definition.KoinDefinition
import app.auth.ByteSource
import registry.DefinitionRegistry

/** A single-argument function whose body is chosen by [caseIndex]. */
class ViewSetupLambda(val caseIndex: Int) :
    Function1<Any?, Any?>
{
    /**
     * The argument is typed Any?, so each branch casts it first. The return value is whatever the
     * branch yields: a binding object, the mutated builder, a priority enum, a label, or Unit for
     * branches that only mutate their argument.
     */
    override fun invoke(o1: Any?): Any?
    {
        // Branches that build bindings leave through an explicit return or a throw, so the value
        // of the when itself only matters for branches ending in an expression.
        return when (caseIndex)
        {
            0 ->
            {
                // setProgress(max 0, progress 0, indeterminate true) on the aliased
                // NotificationCompat.Builder shows an indeterminate progress indicator. The
                // builder itself is returned, so the caller can keep chaining calls on it.
                val _receiver = o1 as IconHolder
                _receiver.setProgress(0, 0, true)
                _receiver
            }
            5 ->
            {
                // Adds a "where" = "active" pair to the event and yields Unit. Cases 26, 16 and 9
                // have the same shape with "results", "inbox" and "expired".
                val _receiver = o1 as AnalyticsEventBuilder
                _receiver.put(
                    "where",
                    "active")
                Unit
            }
            4 ->
            {
                // Same shape as the "where" cases but keyed "type". Case 8 writes "expired" under
                // the same key.
                val _receiver = o1 as AnalyticsEventBuilder
                _receiver.put(
                    "type",
                    "popular")
                Unit
            }
            3 ->
            {
                val view = o1 as View
                // missingId always holds the id of the lookup about to run, so a null result
                // leaves the throw below naming exactly that view. For example, if empty_view and
                // empty_view_image exist but empty_view_message does not, missingId is still
                // empty_view_message when control falls through.
                var missingId = R.id.empty_view
                val found_emptyView = ViewLookup.findChildViewById(view, R.id.empty_view) as ConstraintLayout?
                if (found_emptyView != null) {
                    // The root itself must be a ConstraintLayout. If it is not, this cast throws
                    // ClassCastException rather than the missing-view exception.
                    val rootView = view as ConstraintLayout
                    missingId = R.id.empty_view_image
                    val found_emptyViewImage = ViewLookup.findChildViewById(view, R.id.empty_view_image) as ImageView?
                    if (found_emptyViewImage != null) {
                        missingId = R.id.empty_view_message
                        // The message and title views are required but only checked for presence;
                        // neither is passed to the binding.
                        if ((ViewLookup.findChildViewById(view, R.id.empty_view_message) as ImageView?) != null) {
                            missingId = R.id.empty_view_title
                            if ((ViewLookup.findChildViewById(view, R.id.empty_view_title) as ImageView?) != null) {
                                missingId = R.id.list
                                val found_list = ViewLookup.findChildViewById(view, R.id.list) as RecyclerView?
                                if (found_list != null) {
                                    missingId = R.id.no_filters_empty_title
                                    // no_filters_empty_title is likewise presence-only.
                                    if ((ViewLookup.findChildViewById(view, R.id.no_filters_empty_title) as TextView?) != null) {
                                        missingId = R.id.tickets_buy_again_name
                                        val found_ticketsBuyAgainName = ViewLookup.findChildViewById(view, R.id.tickets_buy_again_name) as TextView?
                                        if (found_ticketsBuyAgainName != null) {
                                            missingId = R.id.tickets_buy_again_scroll_view
                                            val found_ticketsBuyAgainScrollView = ViewLookup.findChildViewById(view, R.id.tickets_buy_again_scroll_view) as TicketBuyAgainView?
                                            if (found_ticketsBuyAgainScrollView != null) {
                                                missingId = R.id.tickets_buy_again_swipe_refresh
                                                val found_ticketsBuyAgainSwipeRefresh = ViewLookup.findChildViewById(view, R.id.tickets_buy_again_swipe_refresh) as PullToRefreshView?
                                                if (found_ticketsBuyAgainSwipeRefresh != null) {
                                                    // Reached only when every lookup above succeeded.
                                                    // The binding receives the root plus seven found
                                                    // views in this order, leaving out the presence-only
                                                    // ones.
                                                    return ActiveTicketListBinding(rootView, found_emptyView, found_emptyViewImage, found_list, found_ticketsBuyAgainName, found_ticketsBuyAgainScrollView, found_ticketsBuyAgainSwipeRefresh)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared fall-through for any failed lookup. getResourceName turns the integer id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 ->
            {
                val _receiver = o1 as Intent
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity
                // forward and finishes those above it in the task. The Intent is mutated in place
                // and Unit is returned.
                _receiver.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Unit
            }
            1 ->
            {
                val view = o1 as View
                // Unlike the other binders, results_recycler_view is looked up before missingId is
                // updated. missingId is assigned only after that lookup fails, which still leaves
                // the right id for the throw.
                var missingId = R.id.confirm
                val found_confirm = ViewLookup.findChildViewById(view, R.id.confirm) as MaterialButton?
                if (found_confirm != null) {
                    missingId = R.id.divider
                    // The divider must exist but is not kept in the binding.
                    if (ViewLookup.findChildViewById<View>(view, R.id.divider) != null) {
                        val found_list = ViewLookup.findChildViewById(view, R.id.results_recycler_view) as RecyclerView?
                        if (found_list != null) {
                            // PassengersBinding gets the root as a ConstraintLayout, the confirm
                            // button and the recycler view.
                            return PassengersBinding(view as ConstraintLayout, found_confirm, found_list)
                        }
                        missingId = R.id.results_recycler_view
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            18 ->
            {
                val view = o1 as View
                var missingId = R.id.app_bar
                // app_bar is required but only checked for presence, so ClickHandler never
                // receives it.
                if ((ViewLookup.findChildViewById(view, R.id.app_bar) as FragmentContainerView?) != null) {
                    missingId = R.id.header_container
                    val found_headerContainer = ViewLookup.findChildViewById(view, R.id.header_container) as ConstraintLayout?
                    if (found_headerContainer != null) {
                        missingId = R.id.map_fragment_container
                        val found_mapFragmentContainer = ViewLookup.findChildViewById(view, R.id.map_fragment_container) as FragmentContainerView?
                        if (found_mapFragmentContainer != null) {
                            missingId = R.id.options_arrow
                            val found_optionsArrow = ViewLookup.findChildViewById(view, R.id.options_arrow) as ImageView?
                            if (found_optionsArrow != null) {
                                // This binder's root must be a CoordinatorLayout, unlike the
                                // ConstraintLayout and FrameLayout roots of the other binders.
                                return ClickHandler(view as CoordinatorLayout, found_headerContainer, found_mapFragmentContainer, found_optionsArrow)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            25 ->
            {
                val view = o1 as View
                var missingId = R.id.hide_show_button
                // Four lookups run in order: button, overview, divider, results. The divider is
                // presence-only.
                val found_hideShowButton = ViewLookup.findChildViewById(view, R.id.hide_show_button) as FloatingActionButton?
                if (found_hideShowButton != null) {
                    missingId = R.id.journey_overview
                    val found_journeyOverview = ViewLookup.findChildViewById(view, R.id.journey_overview) as LanveNoHeaderView?
                    if (found_journeyOverview != null) {
                        missingId = R.id.journey_results_divider
                        if (ViewLookup.findChildViewById<View>(view, R.id.journey_results_divider) != null) {
                            missingId = R.id.results
                            val found_results = ViewLookup.findChildViewById(view, R.id.results) as RecyclerView?
                            if (found_results != null) {
                                // PanelState receives the root plus the three kept children.
                                return PanelState(view as ConstraintLayout, found_hideShowButton, found_journeyOverview, found_results)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            19 ->
            {
                val view = o1 as View
                var missingId = R.id.fab_main_journey_planner_options
                // Six children are required. The last, map_fragment, is only checked for presence,
                // so MapBinding receives five children besides the root.
                val found_fabMainLanveNoOptions = ViewLookup.findChildViewById(view, R.id.fab_main_journey_planner_options) as FloatingActionButton?
                if (found_fabMainLanveNoOptions != null) {
                    missingId = R.id.fab_my_location
                    val found_fabMyLocation = ViewLookup.findChildViewById(view, R.id.fab_my_location) as FloatingActionButton?
                    if (found_fabMyLocation != null) {
                        missingId = R.id.fab_placeholder
                        val found_fabPlaceholder = ViewLookup.findChildViewById(view, R.id.fab_placeholder) as FloatingActionButton?
                        if (found_fabPlaceholder != null) {
                            missingId = R.id.fab_theme
                            val found_fabTheme = ViewLookup.findChildViewById(view, R.id.fab_theme) as FloatingActionButton?
                            if (found_fabTheme != null) {
                                missingId = R.id.landscapeGuidelineStart
                                val found_landscapeGuidelineStart = ViewLookup.findChildViewById(view, R.id.landscapeGuidelineStart) as Guideline?
                                if (found_landscapeGuidelineStart != null) {
                                    missingId = R.id.map_fragment
                                    if ((ViewLookup.findChildViewById(view, R.id.map_fragment) as FragmentContainerView?) != null) {
                                        // The guideline is passed alongside the four floating
                                        // buttons. If any lookup fails, the message names that
                                        // child's id.
                                        return MapBinding(view as ConstraintLayout, found_fabMainLanveNoOptions, found_fabMyLocation, found_fabPlaceholder, found_fabTheme, found_landscapeGuidelineStart)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            26 ->
            {
                val _receiver = o1 as AnalyticsEventBuilder
                _receiver.put(
                    "where",
                    "results")
                Unit
            }
            23 ->
            {
                val view = o1 as View
                // Runs the same first three lookups as cases 10 and 6, then requires tabs; the
                // root is a ConstraintLayout here.
                var missingId = R.id.destination_group
                val found_destinationGroup = ViewLookup.findChildViewById(view, R.id.destination_group) as InlineErrorView?
                if (found_destinationGroup != null) {
                    missingId = R.id.loading
                    val found_loading = ViewLookup.findChildViewById(view, R.id.loading) as MaterialProgressBar?
                    if (found_loading != null) {
                        missingId = R.id.results_recycler_view
                        val found_resultsRecyclerView = ViewLookup.findChildViewById(view, R.id.results_recycler_view) as RecyclerView?
                        if (found_resultsRecyclerView != null) {
                            missingId = R.id.tabs
                            val found_tabs = ViewLookup.findChildViewById(view, R.id.tabs) as TabLayout?
                            if (found_tabs != null) {
                                // All four found children are kept, in lookup order.
                                return TripsBinding(view as ConstraintLayout, found_destinationGroup, found_loading, found_resultsRecyclerView, found_tabs)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            27 ->
            {
                val view = o1 as View
                // No child lookups happen here. The ComposeView root is passed as both arguments,
                // so the binding's root and its single child are the same object.
                val found_root = view as ComposeView
                ComposePairBinding3(found_root, found_root)
            }
            17 ->
            {
                val view = o1 as View
                // Same pattern, with a FragmentContainerView as the root.
                val found_root = view as FragmentContainerView
                FragmentContainersBinding(found_root, found_root)
            }
            15 ->
            {
                val view = o1 as View
                // The whole lookup is delegated to PullRefreshBinding.bind; case 7 does the same.
                PullRefreshBinding.bind(view)
            }
            16 ->
            {
                val _receiver = o1 as AnalyticsEventBuilder
                _receiver.put(
                    "where",
                    "inbox")
                Unit
            }
            9 ->
            {
                val _receiver = o1 as AnalyticsEventBuilder
                _receiver.put(
                    "where",
                    "expired")
                Unit
            }
            8 ->
            {
                val _receiver = o1 as AnalyticsEventBuilder
                _receiver.put(
                    "type",
                    "expired")
                Unit
            }
            7 ->
            {
                val view = o1 as View
                PullRefreshBinding.bind(view)
            }
            10 ->
            {
                val view = o1 as View
                // Runs the same lookups as case 6. The two differ only in producing StopsBinding
                // versus RouteBinding, both with a FrameLayout root.
                var missingId = R.id.destination_group
                val found_destinationGroup = ViewLookup.findChildViewById(view, R.id.destination_group) as InlineErrorView?
                if (found_destinationGroup != null) {
                    missingId = R.id.loading
                    val found_loading = ViewLookup.findChildViewById(view, R.id.loading) as MaterialProgressBar?
                    if (found_loading != null) {
                        // As in case 1, missingId is updated only after this lookup has already
                        // failed.
                        val found_resultsRecyclerView = ViewLookup.findChildViewById(view, R.id.results_recycler_view) as RecyclerView?
                        if (found_resultsRecyclerView != null) {
                            return StopsBinding(view as FrameLayout, found_destinationGroup, found_loading, found_resultsRecyclerView)
                        }
                        missingId = R.id.results_recycler_view
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            6 ->
            {
                val view = o1 as View
                var missingId = R.id.destination_group
                val found_destinationGroup = ViewLookup.findChildViewById(view, R.id.destination_group) as InlineErrorView?
                if (found_destinationGroup != null) {
                    missingId = R.id.loading
                    val found_loading = ViewLookup.findChildViewById(view, R.id.loading) as MaterialProgressBar?
                    if (found_loading != null) {
                        val found_resultsRecyclerView = ViewLookup.findChildViewById(view, R.id.results_recycler_view) as RecyclerView?
                        if (found_resultsRecyclerView != null) {
                            // RouteBinding takes the same four arguments as StopsBinding in case
                            // 10.
                            return RouteBinding(view as FrameLayout, found_destinationGroup, found_loading, found_resultsRecyclerView)
                        }
                        missingId = R.id.results_recycler_view
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Accepts any argument and does nothing; case 14 does the same.
            24 -> Unit
            11 ->
            {
                // The argument is a Koin Module, into which a factory definition for
                // SecurityViewModel is registered.
                val definitionRegistry = o1 as Module
                // Index 12 appends ViewModelContract to a definition's secondary types. This
                // instance is handed to applyOptions together with the new definition.
                val options = ViewSetupLambda(12)
                // new(::SecurityViewModel) resolves each constructor parameter from Koin when an
                // instance is requested.
                val definitionFactory: Definition<SecurityViewModel> = { new(::SecurityViewModel) }
                // Being a factory, the definition yields a fresh SecurityViewModel on every
                // request.
                val koinDefinition = definitionRegistry.factory<SecurityViewModel>(definition = definitionFactory)
                DefinitionBinder.applyOptions(koinDefinition, options)
                Unit
            }
            13 ->
            {
                val definition = o1 as BeanDefinition<*>
                // Appends to the existing secondary types instead of replacing them, so types
                // added by other options are kept. This adds LifecycleViewModel as a type the
                // definition is registered under.
                definition.secondaryTypes = definition.secondaryTypes + LifecycleViewModel::class
                Unit
            }
            12 ->
            {
                val definition = o1 as BeanDefinition<*>
                // Same append pattern, adding ViewModelContract. Case 11 passes this branch as its
                // option.
                definition.secondaryTypes = definition.secondaryTypes + ViewModelContract::class
                Unit
            }
            14 -> Unit
            22 ->
            {
                // A null or any nonzero value maps to LeastTransfers; only exactly 0 maps to
                // LeastWalking. For example, 1 gives LeastTransfers, 0 gives LeastWalking and null
                // gives LeastTransfers.
                val i = o1 as Int?
                if (i == null || i != 0) AlvaRioPrioritization.LeastTransfers else AlvaRioPrioritization.LeastWalking
            }
            // Indices 21 and 20 behave identically, returning the label of a
            // JourneyAttributionModel.
            21 -> (o1 as JourneyAttributionModel).label
            20 -> (o1 as JourneyAttributionModel).label
            28 ->
            {
                val definitionRegistry = o1 as Module
                // The definitions below are tied to a scope qualified by the SettingsActivity
                // type, so they resolve only inside that scope.
                val classValue = TypeQualifier(SettingsActivity::class)
                val scopeDsl = ScopeDSL(classValue, definitionRegistry)
                // Index 29 has no case of its own and falls to the else branch, which adds
                // SettingsBaseViewModel as a secondary type.
                val scopeDefinition = ViewSetupLambda(29)
                val viewModelFactory: Definition<SettingsViewModel2> = { new(::SettingsViewModel2) }
                val kind = Kind.Factory
                val properties = emptyList<KClass<*>>()
                // The definition is constructed directly with the SettingsActivity scope
                // qualifier, no named qualifier, Kind.Factory, and an empty secondary-type list
                // that the option then extends.
                val definition = BeanDefinition(classValue, SettingsViewModel2::class, null, viewModelFactory, kind, properties)
                // indexPrimaryType registers the factory in the module under its primary type, so
                // lookups for SettingsViewModel2 reach it.
                val instanceFactory = FactoryInstanceFactory(definition).also { definitionRegistry.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(definitionRegistry, instanceFactory), scopeDefinition)
                // LambdaDispatcher(0) is the option applied to the NavigationRouter definition.
                val definition2 = LambdaDispatcher(0)
                val scopedFactory: Definition<NavigationRouter> = { new(::NavigationRouter) }
                val scopedKind = Kind.Scoped
                // Kind.Scoped with a ScopedInstanceFactory keeps one NavigationRouter per scope
                // instance, unlike the per-request view model above. It is indexed in the module
                // the same way.
                val instanceFactory2 = ScopedInstanceFactory(
                    BeanDefinition(classValue, NavigationRouter::class, null, scopedFactory, scopedKind, properties)).also { definitionRegistry.indexPrimaryType(it) }
                val koinDefinition2 = KoinDefinition(definitionRegistry, instanceFactory2)
                DefinitionBinder.applyOptions(koinDefinition2, definition2)
                // Adds the dialog manager definitions to the same SettingsActivity-qualified scope
                // through the DSL.
                scopeDsl.bindDialogManager()
                // Declares the scope with an empty block, so this call adds no definitions of its
                // own.
                definitionRegistry.scope(classValue) {}
                Unit
            }
            else ->
            {
                // Reached for index 29 and for any other index not listed above. The argument must
                // be a BeanDefinition or this cast throws.
                val definition = o1 as BeanDefinition<*>
                // Appends SettingsBaseViewModel to the existing secondary types, keeping any
                // already present.
                definition.secondaryTypes = definition.secondaryTypes + SettingsBaseViewModel::class
                Unit
            }
        }
    }
}
