/*
 * Builds the idle search screen: a ViewPager2 of favourite stops, nearby stops, optional nearby
 * vehicles and history, linked to a TabLayout. Remote config, location permission and the
 * ViewStateFlags found on the parent fragment or activity decide whether the vehicles tab appears,
 * and that choice shifts the history tab's index. The opening tab comes from an index saved in the
 * global store, or else from location permission, while tab setup, page changes and state updates
 * go to callback classes that receive this fragment.
 */
package travel.ticketless.app.activities.main.search.results

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.bindings.DispatchLambda
import callbacks.IdleStateCallback
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import com.google.android.material.tabs.TabLayoutMediator
import components.ComponentHolder
import fragments.FragmentListAdapter
import kotlin.reflect.KClass
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import remoteconfig.RemoteConfigHolder
import app.config4.RemoteConfigSettings
import app.favourites.screens.Validatable
import searchstate.SearchScreenModel
import app.search.ui.FragmentCallbackDispatcher
import searchui.SearchHost
import app.search.ui.ViewStateFlags
import storeimpl.DefaultStoreProvider
import co.zenbevo.android.lib.persistence.store.StoreManager
import storeutils.getInteger
import tabs.TabConfigurationCallback
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.favouriteStopList.FavouriteStopListFragment
import travel.ticketless.app.activities.main.search.SearchViewModel
import travel.ticketless.app.activities.main.search.nearbyStops.NearbyStopListFragment
import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment
import travel.ticketless.app.databinding.FragmentSearchIdleBinding
import stores.StoreProvider

class SearchIdleFragment(
    private val storeManager: StoreManager,
    private val holder: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_search_idle), Validatable, SearchHost {
    /** The store manager under the name the tab callback (FragmentCallbackDispatcher kind 0) reads. */
    @JvmField
    val storeProvider: StoreManager = storeManager


    companion object {}

    val binding: FragmentSearchIdleBinding by fragmentBinding(DispatchLambda(3))
    private val viewModel: SearchScreenModel by activityViewModel()

    /**
     * Looks at the parent fragment first, then the activity; null when neither implements
     * ViewStateFlags, which makes isEnabled false.
     */
    fun findViewStateFlags(): ViewStateFlags? = (parentFragment as? ViewStateFlags) ?: (activity as? ViewStateFlags)
    override fun isEnabled() = findViewStateFlags()?.isReady ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.apply {
            val fragments = buildList<KClass<out Fragment>> {
                add(FavouriteStopListFragment::class)
                add(NearbyStopListFragment::class)

                if (shouldShowVehicles()) {
                    add(NearbyVehicleListFragment::class)
                }

                add(SearchHistoryFragment::class)
            }

            adapter = FragmentListAdapter(fragments, this@SearchIdleFragment)
            // With at most four pages, a limit of three on each side keeps every page created
            // whichever tab is shown.
            offscreenPageLimit = 3

            // Attached only after the adapter is set, because TabLayoutMediator.attach needs the
            // pager's adapter to create the tabs.
            TabLayoutMediator(binding.tabLayout, this@apply, TabConfigurationCallback(29, this@SearchIdleFragment)).attach()

            val savedIndex = (storeManager as DefaultStoreProvider).getStore(StoreType.GLOBAL).getInteger("selected_search_tab_index")
            // Without a saved tab, open the nearby stops tab or else the history tab
            val selectedIndex = savedIndex ?: if ((viewModel as SearchViewModel).hasLocationPermission()) {
                1
            } else when (shouldShowVehicles()) {
                true -> 3
                false -> 2
            }

            setCurrentItem(selectedIndex, false)

            // Registered after setCurrentItem, so the opening selection made above is not reported
            // to this callback.
            registerOnPageChangeCallback(FragmentCallbackDispatcher(0, this@SearchIdleFragment))
        }

        (viewModel as SearchViewModel).stateLiveData.observe(viewLifecycleOwner, FunctionObserver(IdleStateCallback(10, this), 7))
    }

    fun shouldShowVehicles(): Boolean {
        // Unless vehicles are always enabled, the tab needs both location permission and the
        // accessibility flag from remote config.
        if (!((holder as RemoteConfigHolder).config as RemoteConfigSettings).nearbyVehiclesAlwaysEnabled && (!(viewModel as SearchViewModel).hasLocationPermission() || !((holder as RemoteConfigHolder).config as RemoteConfigSettings).nearbyVehiclesAccessibilityEnabled)) {
            return false
        }

        // Once config and permission allow it, the host's isActive decides; with no ViewStateFlags
        // host the tab is shown.
        return findViewStateFlags()?.isActive ?: true
    }

}
