/*
 * Registers the search screens' dependency definitions into the module behind a Koin ScopeDSL, and
 * adds a helper that climbs Compose lookahead roots. defineSearchModule builds each BeanDefinition
 * from the block's scope qualifier, with no name and no secondary types. It wraps each one either
 * in a factory instance factory, which makes a new object per lookup, or in a scoped one, which
 * makes one object per scope instance, and indexes it in the module under its primary class. Some
 * definitions are then paired with their module into a KoinDefinition and passed, with an options
 * object, to DefinitionBinder.bind. The file-level annotations let this code reach Koin's internal
 * API and Compose's internal layout node types.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util2

import androidx.compose.ui.node.LayoutNode
import org.koin.dsl.ScopeDSL
import app.bindings.NearbyVehiclesContext
import app.bindings.NearbyVehiclesViewModel
import app.bindings.VehicleBindingContract
import app.bindings.VehicleErrorMapper
import app.debug.AppHelpers
import app.favourites.screens.FavouritesListener
import app.favourites.screens.FavouritesScreenController
import app.favourites.screens.FavouritesViewModel
import app.main.DefinitionRegistrar as LambdaDispatcher
import app.main.LambdaDispatcher as SecondaryLambdaDispatcher
import app.maps.sorting.MapErrorMapper
import app.maps.sorting.MapSortingContext
import app.maps.sorting.MapSortingContract
import app.maps.sorting.NearbyStopsViewModel
import app.search.state.ComponentContract
import app.search.state.DependencyHolder
import app.search.state.InvalidLocationErrorMapper
import app.search.ui.LifecycleHolder
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import travel.ticketless.app.activities.favouriteStopList.FavouriteStopListFragment
import travel.ticketless.app.activities.main.search.SearchFragment
import travel.ticketless.app.activities.main.search.SearchViewModel
import travel.ticketless.app.activities.main.search.nearbyStops.NearbyStopListFragment
import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment
import travel.ticketless.app.activities.main.search.results.SearchHistoryFragment
import travel.ticketless.app.activities.main.search.results.SearchIdleFragment
import travel.ticketless.app.activities.main.search.results.SearchResultsFragment
import androidx.compose.ui.node.LookaheadDelegate
import org.koin.core.qualifier.Qualifier
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import app.util2.DefinitionBinder
import org.koin.core.annotation.KoinInternalApi
import app.main.ScopedDefinitions
import travel.nornerio.app.activities.main.SearchViewModelFactory
import travel.nornerio.app.activities.main.SearchFragmentFactory
import travel.nornerio.app.activities.main.SearchIdleFragmentFactory
import travel.nornerio.app.activities.main.SearchHistoryFragmentFactory
import travel.nornerio.app.activities.main.InvalidLocationErrorMapperFactory
import travel.nornerio.app.activities.main.DependencyHolderFactory
import travel.nornerio.app.activities.main.MapSortingContextFactory
import travel.nornerio.app.activities.main.FavouriteStopListFragmentFactory
import travel.nornerio.app.activities.main.FavouritesScreenControllerFactory
import travel.nornerio.app.activities.main.FavouritesViewModelFactory
import travel.ticketless.app.activities.main.SearchResultsFragmentFactory
import travel.ticketless.app.activities.main.SearchResultsFactory
import travel.ticketless.app.activities.main.SearchNearbyStopListFragmentFactory
import travel.ticketless.app.activities.main.SearchNearbyStopListViewModelFactory
import travel.ticketless.app.activities.main.SearchNearbyStopListScopedFactory
import travel.ticketless.app.activities.main.SearchNearbyVehicleListFragmentFactory
import travel.ticketless.app.activities.main.SearchNearbyVehiclesViewModelFactory
import app.auth.ByteSource
import app.main.DefinitionRegistrar
import di2.KoinInstanceFactory
import registry.DefinitionRegistry

/**
 * Returns the lookahead delegate of the outermost lookahead root, reached by hopping from each
 * node to its parent's lookahead root. For example, take a delegate on node C whose parent B has
 * lookahead root A, and A has no parent: current moves from C to A, the loop stops, and A's outer
 * coordinator's delegate is returned. If the starting node's parent is null or has no lookahead
 * root, the starting node's own outer coordinator is used.
 */
fun LookaheadDelegate.findRoot(): LookaheadDelegate {
    // The walk starts from the layout node that owns this delegate's coordinator, not from the
    // delegate itself.
    var current: LayoutNode = this.coordinator.layoutNode
    // Stops at the first node whose parent is null or whose parent's lookahead root is null.
    while (current.parent?.lookaheadRoot != null) {
        current.parent?.lookaheadRoot!!
        current = current.parent!!.lookaheadRoot!!
    }
    // Throws NullPointerException if the outer coordinator has no lookahead delegate.
    return current.nodes.outerCoordinator.lookaheadDelegate!!
}
/**
 * Every definition reads this block's scopeQualifier, so each type registered here resolves only
 * from scopes carrying that qualifier, not from the root scope.
 */
fun ScopeDSL.defineSearchModule() {
    val searchViewModelOptions = LambdaDispatcher(2)
    // This factory kind is shared by every FactoryInstanceFactory below, so each definition's kind
    // agrees with its wrapper.
    val kind = Kind.Factory
    // Every BeanDefinition here starts from this one empty list, so at indexing time each is keyed
    // only by its primary class.
    val secondaryTypes = emptyList<KClass<*>>()
    // SearchViewModel comes from SearchViewModelFactory with no qualifier, and each lookup returns
    // a new view model.
    val searchViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, SearchViewModel::class, null, SearchViewModelFactory(), kind, secondaryTypes)
    )
    // Every indexPrimaryType call below writes into this same Module, keyed by primary class, the
    // null qualifier and this scope's qualifier.
    val registry = this.module as Module
    registry.indexPrimaryType(searchViewModelFactory)
    // Binding runs after indexing and uses the same factory object that was indexed, paired with
    // its module.
    DefinitionBinder.bind(KoinDefinition(registry, searchViewModelFactory), searchViewModelOptions)

    registry.indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, SearchFragment::class, null, SearchFragmentFactory(), kind, secondaryTypes)
    ))

    registry.indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, SearchIdleFragment::class, null, SearchIdleFragmentFactory(), kind, secondaryTypes)
    ))

    // This is the same registration as the others, written with also; the instance factory is not
    // kept afterwards.
    FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, SearchHistoryFragment::class, null, SearchHistoryFragmentFactory(), kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }

    // Definitions of this kind are wrapped in ScopedInstanceFactory, which builds one instance per
    // scope and returns it again on later lookups in that scope.
    val scopedKind = Kind.Scoped
    // There is one InvalidLocationErrorMapper per scope, and it is registered without a bind call.
    registry.indexPrimaryType(ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, InvalidLocationErrorMapper::class, null, InvalidLocationErrorMapperFactory(), scopedKind, secondaryTypes)
    ))

    val dependencyHolderOptions = LambdaDispatcher(3)
    val dependencyHolderInstance = ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, DependencyHolder::class, null, DependencyHolderFactory(), scopedKind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, dependencyHolderInstance), dependencyHolderOptions)

    val componentContractOptions = LambdaDispatcher(4)
    // The definition returns whatever app.main.Host resolves to in this scope. A Host must
    // therefore be resolvable there when ComponentContract is first requested, or get throws; the
    // result is then cached for the life of the scope.
    val componentContractInstance = ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, ComponentContract::class, null, { get<app.main.Host>() }, scopedKind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, componentContractInstance), componentContractOptions)

    registry.indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, SearchResultsFragment::class, null, SearchResultsFragmentFactory(), kind, secondaryTypes)
    ))

    // LifecycleHolder is produced by SearchResultsFactory, with a new one built per lookup.
    val lifecycleHolderOptions = LambdaDispatcher(9)
    val lifecycleHolderFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, LifecycleHolder::class, null, SearchResultsFactory(), kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, lifecycleHolderFactory), lifecycleHolderOptions)

    registry.indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, FavouriteStopListFragment::class, null, FavouriteStopListFragmentFactory(), kind, secondaryTypes)
    ))

    val favouritesControllerOptions = LambdaDispatcher(29)
    val favouritesControllerFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, FavouritesScreenController::class, null, FavouritesScreenControllerFactory(), kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, favouritesControllerFactory), favouritesControllerOptions)

    // The options for FavouritesViewModel come from SecondaryLambdaDispatcher rather than
    // LambdaDispatcher, as do those of the three vehicle definitions below.
    val favouritesViewModelOptions = SecondaryLambdaDispatcher(1)
    val favouritesViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, FavouritesViewModel::class, null, FavouritesViewModelFactory(), kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, favouritesViewModelFactory), favouritesViewModelOptions)

    // FavouritesListener, like MapSortingContract and VehicleBindingContract further down, takes
    // its creation function from ScopedDefinitions and is built once per scope, with no bind call.
    registry.indexPrimaryType(ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, FavouritesListener::class, null, ScopedDefinitions.favouritesListener, scopedKind, secondaryTypes)
    ))

    registry.indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, NearbyStopListFragment::class, null, SearchNearbyStopListFragmentFactory(), kind, secondaryTypes)
    ))

    val mapSortingContextOptions = LambdaDispatcher(18)
    val mapSortingContextFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, MapSortingContext::class, null, MapSortingContextFactory(), kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, mapSortingContextFactory), mapSortingContextOptions)

    val nearbyStopsViewModelOptions = LambdaDispatcher(20)
    val nearbyStopsViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, NearbyStopsViewModel::class, null, SearchNearbyStopListViewModelFactory(), kind, secondaryTypes)
    )
    registry.indexPrimaryType(nearbyStopsViewModelFactory)
    DefinitionBinder.bind(KoinDefinition(registry, nearbyStopsViewModelFactory), nearbyStopsViewModelOptions)

    // MapErrorMapper is scoped, so every lookup within one scope shares the single instance made
    // by SearchNearbyStopListScopedFactory.
    val mapErrorMapperOptions = LambdaDispatcher(21)
    val mapErrorMapperInstance = ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, MapErrorMapper::class, null, SearchNearbyStopListScopedFactory(), scopedKind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, mapErrorMapperInstance), mapErrorMapperOptions)

    registry.indexPrimaryType(ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, MapSortingContract::class, null, ScopedDefinitions.mapSortingContract, scopedKind, secondaryTypes)
    ))

    registry.indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, NearbyVehicleListFragment::class, null, SearchNearbyVehicleListFragmentFactory(), kind, secondaryTypes)
    ))

    val nearbyVehiclesContextOptions = SecondaryLambdaDispatcher(2)
    // Each get() in the lambda resolves one constructor argument of NearbyVehiclesContext from the
    // current scope by its inferred parameter type. Both arguments must therefore be registered
    // where the lookup happens, and a new context is built per lookup.
    val nearbyVehiclesContextFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, NearbyVehiclesContext::class, null, { NearbyVehiclesContext(get(), get()) }, kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, nearbyVehiclesContextFactory), nearbyVehiclesContextOptions)

    val nearbyVehiclesViewModelOptions = SecondaryLambdaDispatcher(3)
    val nearbyVehiclesViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, NearbyVehiclesViewModel::class, null, SearchNearbyVehiclesViewModelFactory(), kind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, nearbyVehiclesViewModelFactory), nearbyVehiclesViewModelOptions)

    val vehicleErrorMapperOptions = SecondaryLambdaDispatcher(4)
    // VehicleErrorMapper is built through its no-argument constructor, once per scope.
    val vehicleErrorMapperInstance = ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, VehicleErrorMapper::class, null, { VehicleErrorMapper() }, scopedKind, secondaryTypes)
    ).also { registry.indexPrimaryType(it) }
    DefinitionBinder.bind(KoinDefinition(registry, vehicleErrorMapperInstance), vehicleErrorMapperOptions)

    registry.indexPrimaryType(ScopedInstanceFactory(
        BeanDefinition(scopeQualifier as Qualifier, VehicleBindingContract::class, null, ScopedDefinitions.vehicleBindingContract, scopedKind, secondaryTypes)
    ))
}
