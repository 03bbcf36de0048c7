/*
 * Shows search results in a RecyclerView and acts as a ViewStateFlags host that always reports
 * ready and active. On view creation it installs a window insets listener, pushes the idle
 * container and error view down below the search bar, attaches the injected adapter and wires two
 * SearchResultsCallback kinds: one for state from the activity-scoped SearchViewModel and one for
 * row clicks from the adapter's clickStream. The adapter outlives the view, so onDestroyView
 * detaches it.
 */
package travel.ticketless.app.activities.main.search.results

import app.list.diff.LocatableAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.DispatchLambda
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.search.state.ComponentBinding
import app.search.state.ComponentContract
import app.search.state.ComponentEvents
import searchstate.SearchScreenModel
import searchui.SearchResultsCallback
import app.search.ui.ViewStateFlags
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.search.SearchViewModel
import travel.ticketless.app.databinding.FragmentSearchResultsBinding
import viewutils.resetAccessibilityLive
import app.report.adapters.TypeAdapters

class SearchResultsFragment(
    private val adapterFactory: ComponentContract,
    val viewModelFactory: ComponentBinding,
    val adapter: ComponentEvents,
    val clock: Clock
) : BaseNornerioFragment(R.layout.fragment_search_results), ViewStateFlags {

    val viewModel: SearchScreenModel by activityViewModel()
    val binding: FragmentSearchResultsBinding by fragmentBinding(DispatchLambda(4))

    /** The main screen's navigator, which Koin hands over as the search results' contract. */
    val mainNavigator: ComponentContract get() = adapterFactory

    /**
     * Because both flags are constant, a SearchIdleFragment that finds this fragment as its
     * ViewStateFlags host is always enabled and shows vehicles whenever config and permission
     * allow.
     */
    override fun isReady() = true
    override fun isActive(): Boolean
        = true

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TypeAdapters(11))

        // The top padding is spacing_m plus searchbar_padding_top; only the top is replaced, and
        // the other three paddings keep their current values.
        val errorTopPadding = resources.getDimensionPixelSize(R.dimen.spacing_m) + resources.getDimensionPixelSize(R.dimen.searchbar_padding_top)

        binding.containerIdle.apply {
            setPadding(paddingLeft, errorTopPadding, paddingRight, paddingBottom)
        }

        binding.errorView.apply {
            setPadding(paddingLeft, errorTopPadding, paddingRight, paddingBottom)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The same injected object is cast to LocatableAdapter for its click stream below, so
            // it must be both types.
            adapter = this@SearchResultsFragment.adapter as RecyclerView.Adapter<*>
            setHasFixedSize(true)

            // Unlike the history list, which checks its host's ready flag, this list calls
            // resetAccessibilityLive when location permission is missing.
            if (!(viewModel as SearchViewModel).hasLocationPermission()) {
                resetAccessibilityLive()
            }
        }

        (viewModel as SearchViewModel).stateLiveData.observe(viewLifecycleOwner, FunctionObserver(SearchResultsCallback(this, 1), 8))
        disposables.add((adapter as LocatableAdapter).clickStream.subscribeBy(onNext = SearchResultsCallback(this, 0)))
    }

}
