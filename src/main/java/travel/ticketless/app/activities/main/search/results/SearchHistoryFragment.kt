/*
 * Shows the search history list in a RecyclerView and forwards both screen state and list clicks
 * to SearchHistoryCallback. The list adapter is injected and outlives the view, so onViewCreated
 * attaches it and onDestroyView detaches it. Screen state comes from the activity-scoped
 * SearchViewModel, observed for the view's lifetime, while row clicks arrive on the adapter's
 * clickStream and are kept in the base class's disposables.
 */
package travel.ticketless.app.activities.main.search.results

import app.list.diff.LocatableAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.DispatchLambda
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.search.state.ComponentContract
import app.search.state.ComponentEvents
import searchstate.SearchScreenModel
import searchui.SearchHistoryCallback
import searchui.SearchHost
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.search.SearchViewModel
import travel.ticketless.app.databinding.FragmentSearchHistoryBinding
import viewutils.resetAccessibilityLive

class SearchHistoryFragment(
    val adapter: ComponentEvents,
    private val contract: ComponentContract,
    val clock: Clock
) : BaseNornerioFragment(R.layout.fragment_search_history) {

    val binding: FragmentSearchHistoryBinding by fragmentBinding(DispatchLambda(2))
    val viewModel: SearchScreenModel by activityViewModel()

    /** The main screen's navigator, which Koin hands over as the history's contract. */
    val mainNavigator: ComponentContract get() = contract

    /**
     * Detaches the injected adapter so it no longer references this destroyed RecyclerView; the
     * next onViewCreated attaches it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The injected ComponentEvents must be a RecyclerView.Adapter here and a
            // LocatableAdapter below, otherwise one of the casts throws.
            adapter = this@SearchHistoryFragment.adapter as RecyclerView.Adapter<*>
            setHasFixedSize(true)

            // The host is the parent fragment if it implements SearchHost, else the activity;
            // resetAccessibilityLive only runs when that host is a SearchIdleFragment whose flags
            // report ready.
            val searchHost = parentFragment as? SearchHost ?: activity as? SearchHost
            if ((searchHost as? SearchIdleFragment)?.findViewStateFlags()?.isReady == true) {
                resetAccessibilityLive()
            }
        }

        (viewModel as SearchViewModel).stateLiveData.observe(viewLifecycleOwner, FunctionObserver(SearchHistoryCallback(this, 0), 6))
        disposables.add((adapter as LocatableAdapter).clickStream.subscribeBy(onNext = SearchHistoryCallback(this, 1)))
    }
}
