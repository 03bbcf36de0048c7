/*
 * Declares, with Koin's module DSL, what the purchase flow resolves inside a scope keyed to
 * PurchaseActivity. Scoped definitions (the flow holder and the product list coordinator) give one
 * shared instance per scope. Factory and fragment definitions build a new object on each request.
 * viewModel definitions go through the requesting owner's ViewModelStore. Types listed after binds
 * let the same definition answer lookups by those interfaces as well, so a class can be asked for
 * by either name.
 */
package travel.nornerio.app.activities.purchase

import activation.ProductVariantsController
import app.activation.ProductListCallbacks
import agencies.OperatorListAdapter
import app.activation.RouteSearchViewModel
import app.activation.ActivationListener
import app.agencies2.AgencyProvider
import app.coupon.CouponServices
import app.postpurchase.PostPurchaseHost
import app.product.navigation.NavigationProvider
import app.ticketing.state.ScheduleCoordinator
import checkout.ActionMarker
import checkout.PromptMarker
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import di.ScopedFactory
import di.TicketServices
import gifting.GiftingServices
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListRoute
import app.agencies2.OperatorListSelector
import app.agencies2.OperatorListViewModel
import app.coupon.CouponErrorMapper
import app.coupon.ErrorMapper
import app.list.rx.ItemSubjectHolder
import app.navigation.PostPurchaseActivityHolder
import app.product.navigation.FilterChipBinder
import app.product.navigation.ProductListAdapter
import app.product.navigation.ProductListViewModel
import app.product.navigation.Sortable
import app.ticketing.state.TravelTokenFragmentBase
import app.ticketing.state.TravelTokenViewModel
import app.ticketing.state.TravelTokenViewModelBase
import app.product.navigation.Enrichable
import app.product.navigation.Listener
import app.product.navigation.TripHistoryEntry
import checkout.BaseViewModel
import checkout.StateMarker
import app.ui.operators.OperatorListSource
import checkout.GiftingCheckoutViewModel
import checkout.PriceBreakdownAdapter
import checkout.PurchaseErrorMapper
import list.ObservableItemList
import operatorlist.OperatorListCoordinator
import org.koin.androidx.fragment.dsl.fragment
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import productlist.ProductListCoordinator
import productlist.ProductListNavigator
import travel.nornerio.app.activities.purchase.checkout.CheckoutFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarAddFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarConfirmEmailFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarProgressFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarSignInFragment
import travel.nornerio.app.activities.purchase.coupon.CouponFragment
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.all.AllOperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment
import travel.nornerio.app.activities.purchase.postPurchase.PostPurchaseFragment
import travel.nornerio.app.activities.purchase.productList.ProductListFragment
import travel.nornerio.app.activities.purchase.productVariants.ProductVariantsFragment
import travel.nornerio.app.activities.purchase.selectTravelToken.SelectTravelTokenFragment

/**
 * The purchase flow's scope, one per PurchaseActivity: its fragments, view models, adapters and
 * navigators, each built by the definition objects in this package. The root
 * module (app.work.DispatchingFunction) includes it, as it does the other activities' scopes.
 */
val purchaseActivityModule = module {
    // These definitions resolve only from a scope opened for a PurchaseActivity; a lookup from
    // another activity's scope does not find them. Scoped instances end when that scope is closed.
    scope<PurchaseActivity> {
        // The activity's dialog manager (PurchaseActivity.dialogManager, injectDialogManager), as the other activities' scopes bind it.
        bindDialogManager()
        // The flow's holder: the activity and preferences, and the operator list's coordinator.
        scoped<PostPurchaseActivityHolder>(definition = PostPurchaseActivityHolderFactory as Definition<PostPurchaseActivityHolder>) binds
            // Being scoped, the holder is built once per scope, and the three bound types return
            // that same object. Asking for OperatorListCoordinator, TicketServices, PromptMarker
            // or PostPurchaseActivityHolder within one scope yields one instance, so any state
            // kept in it is shared by whoever asks.
            arrayOf(OperatorListCoordinator::class, TicketServices::class, PromptMarker::class)
        // Each screen's coordinator is the holder as the scope's TicketServices (di.ScopedFactory's
        // eight instances, one for each interface TicketServices combines).
        factory<ScheduleCoordinator>(definition = ScopedFactory.factory0 as Definition<ScheduleCoordinator>)
        // These are factories, so the module caches nothing for them: each lookup runs its
        // ScopedFactory builder again, and any sharing between two lookups comes only from what
        // that builder returns.
        factory<AgencyProvider>(definition = ScopedFactory.factory1 as Definition<AgencyProvider>)
        factory<NavigationProvider>(definition = ScopedFactory.factory2 as Definition<NavigationProvider>)
        factory<ActivationListener>(definition = ScopedFactory.factory3 as Definition<ActivationListener>)
        factory<ActionMarker>(definition = ScopedFactory.factory4 as Definition<ActionMarker>)
        factory<GiftingServices>(definition = ScopedFactory.factory5 as Definition<GiftingServices>)
        factory<PostPurchaseHost>(definition = ScopedFactory.factory6 as Definition<PostPurchaseHost>)
        factory<CouponServices>(definition = ScopedFactory.factory7 as Definition<CouponServices>)
        // The product list's coordinator (ProductListFilter) on this activity.
        scoped<ProductListCoordinator> { ProductListNavigator(get<PurchaseActivity>()) }

        // fragment definitions feed Koin's fragment factory. When the navigation host needs one of
        // these fragments, it is built through its definition, a new instance each time, with its
        // dependencies taken from this scope.
        fragment<OperatorListFragment>(definition = OperatorListFragmentFactory as Definition<OperatorListFragment>)
        fragment<AllOperatorListFragment>(definition = AllOperatorListFragmentFactory as Definition<AllOperatorListFragment>)
        fragment<NearbyOperatorListFragment>(definition = NearbyOperatorListFragmentFactory as Definition<NearbyOperatorListFragment>)
        fragment<ProductListFragment>(definition = ProductListFragmentFactory as Definition<ProductListFragment>)
        fragment<ProductVariantsFragment>(definition = ProductVariantsFragmentFactory as Definition<ProductVariantsFragment>)
        fragment<CheckoutFragment>(definition = CheckoutFragmentFactory as Definition<CheckoutFragment>)
        fragment<CouponFragment>(definition = CouponFragmentFactory as Definition<CouponFragment>)
        fragment<GiftingFragment>(definition = GiftingFragmentFactory as Definition<GiftingFragment>)
        fragment<PostPurchaseFragment>(definition = PostPurchaseFragmentFactory as Definition<PostPurchaseFragment>)
        fragment<SelectTravelTokenFragment>(definition = SelectTravelTokenFragmentFactory as Definition<SelectTravelTokenFragment>)
        // The six purchase bar fragments are registered the same way, each under its own class
        // only, with no bound types.
        fragment<PurchaseBarFragment>(definition = PurchaseBarFragmentFactory as Definition<PurchaseBarFragment>)
        fragment<PurchaseBarAddFragment>(definition = PurchaseBarAddFragmentFactory as Definition<PurchaseBarAddFragment>)
        fragment<PurchaseBarConfirmEmailFragment>(definition = PurchaseBarConfirmEmailFragmentFactory as Definition<PurchaseBarConfirmEmailFragment>)
        fragment<PurchaseBarPaymentFragment>(definition = PurchaseBarPaymentFragmentFactory as Definition<PurchaseBarPaymentFragment>)
        fragment<PurchaseBarProgressFragment>(definition = PurchaseBarProgressFragmentFactory as Definition<PurchaseBarProgressFragment>)
        fragment<PurchaseBarSignInFragment>(definition = PurchaseBarSignInFragmentFactory as Definition<PurchaseBarSignInFragment>)

        // viewModel definitions are not cached by the scope: each instance is kept by the
        // ViewModelStore of the owner that asks, so it survives configuration changes, and two
        // owners asking get two instances. PurchaseActivity's cartViewModel and stateViewModel
        // take theirs from the activity's store.
        viewModel<OperatorListViewModel>(definition = OperatorListViewModelFactory as Definition<OperatorListViewModel>)
        viewModel<ProductListViewModel>(definition = ProductListViewModelFactory as Definition<ProductListViewModel>)
        // The checkout view model also answers lookups by BaseViewModel. PurchaseActivity pushes
        // the vault's payment result into this class's paymentMethodSubject.
        viewModel<GiftingCheckoutViewModel>(definition = GiftingCheckoutViewModelFactory as Definition<GiftingCheckoutViewModel>) binds arrayOf(BaseViewModel::class)
        viewModel<RouteSearchViewModel>(definition = RouteSearchViewModelFactory as Definition<RouteSearchViewModel>)
        // Also resolvable as TravelTokenViewModelBase.
        viewModel<TravelTokenViewModel>(definition = TravelTokenViewModelFactory as Definition<TravelTokenViewModel>) binds arrayOf(TravelTokenViewModelBase::class)

        // New instances on every request. The operator list's mapper, selector and route are also
        // resolved by their interfaces (ModuleLambda cases 3, 4 and 5).
        factory<OperatorListAdapter>(definition = OperatorListAdapterFactory as Definition<OperatorListAdapter>) binds arrayOf(OperatorListEventHandler::class)
        // As factories, these build a fresh object on each lookup, even through a bound type.
        // Asking for ProductListAdapter and then for Listener gives two different adapters, so a
        // caller that needs both roles on one object must resolve it once and pass it on.
        factory<ProductListAdapter>(definition = ProductListAdapterFactory as Definition<ProductListAdapter>) binds arrayOf(Listener::class)
        factory<PriceBreakdownAdapter>(definition = PriceBreakdownAdapterFactory as Definition<PriceBreakdownAdapter>) binds arrayOf(StateMarker::class)
        factory<ProductVariantsController>(definition = ProductVariantsControllerFactory as Definition<ProductVariantsController>) binds arrayOf(ProductListCallbacks::class)
        factory<OperatorListSource>(definition = OperatorListSourceFactory as Definition<OperatorListSource>) binds arrayOf(OperatorListRoute::class)
        factory<ItemSubjectHolder>(definition = ItemSubjectHolderFactory as Definition<ItemSubjectHolder>) binds arrayOf(OperatorListSelector::class)
        // Resolvable only as ObservableItemList; no other type is bound to it.
        factory<ObservableItemList>(definition = ObservableItemListFactory as Definition<ObservableItemList>)
        factory<FilterChipBinder>(definition = FilterChipBinderFactory as Definition<FilterChipBinder>) binds arrayOf(TripHistoryEntry::class)
        factory<Sortable>(definition = SortableFactory as Definition<Sortable>) binds arrayOf(Enrichable::class)
        // Likewise bound to no other type.
        factory<TravelTokenFragmentBase>(definition = TravelTokenFragmentBaseFactory as Definition<TravelTokenFragmentBase>)
        // Within this scope, ErrorMapper resolves to a new CouponErrorMapper, the only definition
        // here that binds that type. PurchaseErrorMapper on the next line is found only by its own
        // class.
        factory<CouponErrorMapper>(definition = CouponErrorMapperFactory as Definition<CouponErrorMapper>) binds arrayOf(ErrorMapper::class)
        factory<PurchaseErrorMapper>(definition = PurchaseErrorMapperFactory as Definition<PurchaseErrorMapper>)
    }
}
