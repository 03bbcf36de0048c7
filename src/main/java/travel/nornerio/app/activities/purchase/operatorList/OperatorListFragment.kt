/*
 * Shows the operator selection screen and opens an operator's products through the coordinator
 * once one is chosen. When remote config hides the nearby option, the pager holds only the All tab
 * and the tab bar is hidden; otherwise it holds Nearby and All. A vertical list fed by the
 * injected selector sits alongside the pager, and an error view's button feeds a throttled click
 * stream. Location permission is requested once, on the first resume, and only when nearby is
 * shown. Every Rx subscription goes into the base class's disposables, and view adapters are
 * cleared before the view is torn down.
 */
package travel.nornerio.app.activities.purchase.operatorList

import app.operatorlist.OperatorListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.impl.LocationManagerImpl
import common.FragmentCallback
import configuration.ComponentHolder
import configuration.ConfigScope
import contract.OperatorListContract
import decorations.GridMarginDecoration
import extensions.requestLocationPermission
import extensions.resetAccessibilityLive
import extensions.throttleClicks
import fragments.FragmentListAdapter
import handlers.FragmentHandler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.bindings.factory.LambdaDispatch
import app.ui.binding.OperatorListBinding
import links.LinkRepository
import location.ConnectivityMonitor
import observers.FunctionObserver
import app.agencies2.OperatorListConsumer
import operatorlist.OperatorListCoordinator
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListFragmentArgs
import app.agencies2.OperatorListSelector
import operatorlist.OperatorListTransform
import app.agencies2.OperatorListViewModel
import operatorlist.OperatorListViewModelImpl
import app.agencies2.TabSelectionListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import remoteconfig.DefaultConfigManager
import app.config4.RemoteConfigSettings
import tabs.TabPagerMediator
import travel.nornerio.app.activities.BaseNornerioFragment
import travel.nornerio.app.activities.purchase.operatorList.all.AllOperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment
import purchase.ViewModelBase

/**
 * Dependencies come in through the constructor, and several are later cast to concrete types:
 * configManager to DefaultConfigManager, locationManager to LocationManagerImpl and listAdapter to
 * RecyclerView.Adapter, so any other implementation throws ClassCastException.
 */
class OperatorListFragment(
    val coordinator: OperatorListCoordinator,
    val errorMapper: OperatorListEventHandler,
    val listAdapter: OperatorListSelector,
    private val configManager: ComponentHolder,
    private val locationManager: ConnectivityMonitor,
    val openUrlService : LinkRepository
) : BaseNornerioFragment(2131558518),
    OperatorListContract {

    /**
     * Not saved to a Bundle, so a recreated fragment instance asks for the permission again.
     */
    private var locationRequested = false
    /** For requesting permission to location */
    private val locationSubscription =
        (locationManager as LocationManagerImpl).registerPermissionLauncher(this, LambdaDispatch(9) as (Boolean) -> Unit)
    /**
     * Both view models are scoped to the activity through Koin, so other fragments in the same
     * activity get the same instances.
     */
    val operatorListViewModel: OperatorListViewModel by activityViewModel()
    val secondaryViewModel : ViewModelBase by activityViewModel()

    val binding: OperatorListBinding by fragmentBinding(LambdaDispatch(10))

    /** The view binding (only valid between onCreateView and onDestroyView). */
    fun requireBinding(): OperatorListBinding = binding
    val navArgs by navArgs<OperatorListFragmentArgs>()

    /** Fetcher to load [RemoteConfigSettings] */
    val config: ConfigScope
        get() = (configManager as DefaultConfigManager).config

    /**
     * The adapters are detached before super so the injected listAdapter and the pager adapter
     * keep no reference to a destroyed view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        /** Request permission to the location */
        if (!locationRequested && !(config as RemoteConfigSettings).operatorSelectionNearbyHidden) {
            // Set before the request is made, so resuming after the permission dialog closes does
            // not ask a second time.
            locationRequested = true
            requestLocationPermission(locationManager, requireActivity(), locationSubscription)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = binding.viewPager
        val noNearby = (config as RemoteConfigSettings).operatorSelectionNearbyHidden
        // With nearby hidden the pager has one page, All at position 0; otherwise Nearby is at 0
        // and All at 1.
        val list = if (noNearby) {
            listOf(AllOperatorListFragment::class)
        } else {
            listOf(
                NearbyOperatorListFragment::class,
                AllOperatorListFragment::class
            )
        }
        pager.adapter = FragmentListAdapter(
            list,
            this
        )
        // Allow the next tab to be pre-loaded
        pager.offscreenPageLimit = 1

        TabPagerMediator(binding.tabLayout, binding.viewPager, FragmentCallback(18, this)).attach()

        // The tab bar is hidden whenever the pager has a single page.
        binding.tabLayout.visibility =
            if ((config as RemoteConfigSettings).operatorSelectionNearbyHidden) View.GONE else View.VISIBLE
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(0, this))

        binding.recyclerView.adapter = listAdapter as RecyclerView.Adapter<*>
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val spacing = binding.recyclerView.resources.getDimensionPixelSize(2131166198)
        binding.recyclerView.addItemDecoration(
            GridMarginDecoration(
                spacing,
                0,
                0,
                1
            )
        )
        // Content changes then do not resize the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.resetAccessibilityLive()

        val viewModel = operatorListViewModel as OperatorListViewModelImpl
        // switchMap moves to the LiveData that the transform returns for each new operatorList
        // value, and the observer is tied to the view lifecycle.
        viewModel.operatorList.switchMap(OperatorListTransform(viewModel, 0) as (Boolean) -> LiveData<Any?>)
            .observe(viewLifecycleOwner, FunctionObserver(FragmentHandler(23, this), 25))

        // doOnNext sees every click, but throttleFirst passes only the first click in each
        // throttleTimeoutMs window; with 500 ms, clicks at 0, 200 and 700 ms let 0 and 700 through
        // to the second consumer.
        val clickSubscription = binding.operatorsErrorView.button.throttleClicks(
            configManager
        ).doOnNext(OperatorListConsumer(this, 0))
            .throttleFirst(
                ((configManager as DefaultConfigManager).config as RemoteConfigSettings).throttleTimeoutMs.toLong(),
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .subscribe(OperatorListConsumer(this, 1))
        disposables.add(clickSubscription)

        // Operator taps in the vertical list go to the same fragment through a third consumer.
        val itemSubscription = listAdapter.observeOperators().subscribe(OperatorListConsumer(this, 2))
        disposables.add(itemSubscription)

        // An operator chosen on the Nearby or All tab opens its products, as one chosen in the list above does.
        secondaryViewModel.operatorSelected.observe(viewLifecycleOwner) {
            // The coupon and smartcard values come from the raw arguments Bundle under these keys,
            // and both are null when arguments is null.
            coordinator.showProductList(it.agencyId, arguments?.getString("couponCode"), arguments?.getString("smartcardId"))
        }
    }
}
