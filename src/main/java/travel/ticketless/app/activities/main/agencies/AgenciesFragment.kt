/*
 * Lists agencies from an activity-scoped AgencyViewModel, with a search field whose query and
 * active state are pushed into that view model. Results arrive through resultsLiveData. A
 * non-empty list fills the RecyclerView, while a null or empty one switches to an error view whose
 * button asks the view model to refresh. Row taps come from the injected adapter's clickSubject,
 * are throttled and go to the view model. The agencyClicks it exposes are then handled by an
 * AgenciesEventHandler built with this fragment.
 */
package travel.ticketless.app.activities.main.agencies

import app.agencies.AgenciesEventHandler
import app.agencies.AgencyAdapter
import app.agencies.AgencyListViewModel
import app.agencies.AgencyEventHandler
import app.agencies.AgencyViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import edges.EdgeInsets
import com.jakewharton.rxbinding4.view.clicks
import insets.InsetsCallback
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.remoteconfig.RemoteConfigSource
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentAgenciesListBinding
import utilities.titleBar
import viewinsets.ViewInsetsCompat

class AgenciesFragment(
    val adapter: AgencyAdapter,
    private val searchState: AgencyListViewModel,
    private val sortState: AgencyEventHandler,
    private val configSource: RemoteConfigSource
) : BaseNornerioFragment(R.layout.fragment_agencies_list), InsetsCallback {

    public override val screenName: String = "home_operators"

    val viewModel: AgencyViewModel by activityViewModel()

    val binding by fragmentBinding(FragmentAgenciesListBinding::bind)

    /** The main screen's navigator (its activity's), which opens the agency screens. */
    val navigator: app.navigation.MainNavigator get() = (requireActivity() as travel.nornerio.app.activities.main.MainActivity).navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.search.setOnSearchQueryChangedListener { searchQuery ->
            viewModel.setSearchQuery(searchQuery)
        }

        binding.search.setOnSearchStateChangedListener { active ->
            viewModel.setSearchActive(active)
        }

        // Returns the insets unchanged. The screen's own bottom spacing is applied in
        // onInsetsChanged instead.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(binding.search) { _, insets ->
            insets
        }

        with(binding.recyclerAgencies) {
            context.also { context ->
                layoutManager = LinearLayoutManager(context)
            }
            setHasFixedSize(true)
            // The injected adapter is cast to a RecyclerView adapter; it is the same object whose
            // submitList and clickSubject are used below.
            adapter = this@AgenciesFragment.adapter as RecyclerView.Adapter<*>
        }

        viewModel.resultsLiveData.observe(viewLifecycleOwner) { results ->
            adapter.submitList(results)

            // show error message if no results are returned
            if (results.isNullOrEmpty()) {
                // Null and an empty list are treated alike, and both show the empty-results
                // message in place of the list.
                showErrorState()
            } else {
                // hide error, show list
                binding.error.isVisible = false
                binding.recyclerAgencies.isVisible = true
            }
        }

        // throttleFirst lets the first tap through and drops any other tap within
        // interactionTimeoutMs after it. For example, with 500 ms, taps at 0 and 300 ms yield one
        // event and a tap at 600 ms yields a second.
        adapter.clickSubject
            .throttleFirst(configSource.settings.interactionTimeoutMs, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { event ->
                viewModel.onAgencyClicked(event)
            }).addTo(disposables)

        (viewModel as AgencyListViewModel).agencyClicks.observe(viewLifecycleOwner, AgenciesEventHandler(this, 2)::invoke)

        binding.error.button.clicks().subscribeBy(onNext = {
            viewModel.refresh()
        }).addTo(disposables)

    }

    fun showErrorState() {
        // show the error view and hide the list
        adapter.submitList(emptyList())
        // Reads the binding delegate once and reuses the local for every view update below.
        val binding = binding
        binding.recyclerAgencies.isVisible = false
        binding.error.setIconDrawable(R.drawable.ic_no_search_icon)
        // Title and button text are cleared with null, leaving only the icon and the empty-results
        // message.
        binding.error.setErrorTitle(null)
        binding.error.setErrorMessage(getString(R.string.empty_results))
        binding.error.setButtonText(null)
        binding.error.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter comes from the constructor and can outlive this view, so it is detached here
        // so it no longer holds the destroyed RecyclerView.
        binding.recyclerAgencies.adapter = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the title is shown again when returning to this screen. When
        // titleBar() gives null, nothing happens.
        titleBar()?.setDisplayShowTitleEnabled(true)
    }

    override fun onInsetsChanged(bottomInset: Int, insets: EdgeInsets) {
        // Insets can arrive while the fragment has no view; the check skips them then, because the
        // binding refers to the view.
        if (view != null) {
            val root = binding.root
            // Only the bottom padding changes. For example, a 48 px bottomInset gives the root 48
            // px of bottom padding while the other three sides keep their current values.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomInset)
        }
    }

    companion object {
        /** The properties the fragment delegates (its view binding). */
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(AgenciesFragment::binding)
    }
}
