/*
 * Drives a searchable list screen for picking a node. Typed text is debounced and handed to the
 * subclass through onQueryChanged, and the subclass's view-model observers feed results back
 * through setContent. setContent chooses which of the progress bar, idle container, error view or
 * node list is shown from the payload's state class. It shows the current-location button only
 * when the payload carries a location, which it keeps in the button's tag. Clicks on that button,
 * on the error view's button and on list rows arrive as Rx streams collected in disposables.
 * bindVMObservers is called only after the list has its adapter and layout manager, so any payload
 * delivered on subscription lands on a wired list.
 */
package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.common

import app.list.diff.LocatableAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.impl.LocationManagerImpl
import config.ComponentHolder
import databinding.FragmentJourneyPlannerSelectNodeBinding
import extensions.afterTextChangeEvents
import extensions.fadeIn
import extensions.fadeOut
import extensions.isValid
import extensions.postDelayedRun
import extensions.submitList
import extensions.toErrorModel
import app.util3.requestLocationPermission
import app.util3.throttleClicks
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lanveno.LanveNoCoordinator
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoViewModel
import location.ConnectivityMonitor
import nodeadapter.NodeAdapter
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.ErrorState
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.IdleState
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.LoadingState
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SearchState
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import app.search.ui.ViewStateFlags
import select.node.SelectNodeAction

/**
 * Subclasses decide where queries, replays and selections go and which view model feeds the
 * screen, while this class owns the view wiring and state rendering.
 */
abstract class SelectNodeFragment(
    private val configManager: ComponentHolder,
    private val nodeAdapter: NodeAdapter,
    private val locationManager: ConnectivityMonitor,
    protected val coordinator: LanveNoCoordinator,
    private val errorMapper: LanveNoErrorHandler
) : BaseNornerioFragment(R.layout.fragment_journey_planner_select_node),
    ViewStateFlags {

    val binding by fragmentBinding(FragmentJourneyPlannerSelectNodeBinding::bind)

    /**
     * Created as a field so it already exists when onResume passes it to
     * requestLocationPermission; its callback is empty, so a permission result triggers nothing by
     * itself here.
     */
    private val locationListener =
        (locationManager as LocationManagerImpl).registerPermissionLauncher(this) { }

    abstract fun getNodeViewModel(): LanveNoViewModel
    abstract fun bindVMObservers()
    abstract fun getNodeType(): String
    abstract fun getAnalyticsName(): String
    abstract fun getSelectedEvent(): String
    abstract fun getHintRes(): Int
    abstract fun onQueryChanged(query: String)
    abstract fun onNodeSelected(node: SelectNodeContract.NodeModel)

    /**
     * Fixed to false, and final, so no subclass can report otherwise.
     */
    final override fun isActive(): Boolean {
        return false
    }

    final override fun isReady(): Boolean {
        return false
    }

    // Re-issues the last used search query.
    abstract fun replayQuery()

    /**
     * Two separate whens run over the same payload: the first only handles the progress bar
     * (LoadingState empties the list and fades the bar in, every other state fades it out), and
     * the second sets the content views; for example, a SearchState with three items hides the
     * error and idle views and shows the list.
     */
    fun setContent(payload: SelectNodeContract.NodesPayload) {
        val location = payload.getCurrentLocation()

        // The tag is read back and cast to NodeModel by the button's click handler in
        // onViewCreated, which can only fire while the button is visible.
        binding.buttonCurrentLocation.isVisible = location != null
        binding.buttonCurrentLocation.tag = location

        when (payload) {
            is LoadingState -> {
                nodeAdapter.submitList(emptyList())
                binding.progressBar.fadeIn(200)
            }
            else -> {
                binding.progressBar.fadeOut()
            }
        }
        when (payload) {
            is LoadingState -> {
                // With false, every content view is hidden, leaving only the progress bar shown by
                // the first when.
                setIdleVisible(false)
            }
            is ErrorState -> {
                binding.apply {
                    listNodes.isGone = true
                    containerIdle.isGone = true
                    // The mapped model fills the error view, whose button is wired in
                    // onViewCreated to call replayQuery.
                    errorView.set(
                        errorMapper.mapError(
                            payload.throwable,
                            includeGenericError = true
                        )
                    )
                    errorView.fadeIn(200)
                }
            }
            is IdleState -> {
                setIdleVisible(true)
            }
            is SearchState -> {
                binding.apply {
                    // Update UI based on whether there are any nodes
                    if (payload.items.isEmpty()) {
                        // Hide other views -> show the empty result message.
                        listNodes.isGone = true
                        containerIdle.isGone = true
                        // An empty result reuses the error view instead of a separate view,
                        // overwriting whatever an earlier ErrorState put there.
                        errorView.setIconDrawable(2131231153)
                        errorView.setErrorTitle(getString(R.string.journey_planner_select_node_empty_title))
                        errorView.setErrorMessage(getString(R.string.journey_planner_select_node_empty_message))
                        errorView.fadeIn(200)
                    } else {
                        // Hide other views (error view & idle view) -> show list
                        errorView.isGone = true
                        containerIdle.isGone = true
                        listNodes.isVisible = true
                        (nodeAdapter as LocatableAdapter).submitList(payload.items) {
                            // Scrolling runs in the commit callback, after the new items are in
                            // place, so each new result list starts at its first row.
                            listNodes.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * The error view and list are hidden and the adapter cleared in every case; value only decides
     * whether the idle container shows (LoadingState passes false, IdleState true).
     */
    fun setIdleVisible(value: Boolean) {
        binding.apply {
            errorView.isGone = true
            listNodes.isGone = true
            containerIdle.isVisible = value
        }
        nodeAdapter.submitList(emptyList())
    }

    /**
     * The adapter is held by the fragment, which outlives its view, so the RecyclerView is
     * detached from it here.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding.listNodes.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume; postDelayedRun runs on the search field only when the returned
        // state is non-null and passes isValid.
        val permissionState = locationManager.requestLocationPermission(requireActivity(), locationListener)
        if (permissionState?.isValid() == true) {
            binding.editText.postDelayedRun()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Search field hint
            editText.hint = getString(getHintRes())
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // The injected adapter is cast here to RecyclerView.Adapter and elsewhere to
            // LocatableAdapter, so it has to be both.
            listNodes.adapter = nodeAdapter as RecyclerView.Adapter<*>
            listNodes.layoutManager = LinearLayoutManager(requireContext())
            listNodes.setHasFixedSize(true)
        }

        bindVMObservers()

        binding.apply {
            // Only the text present once typing pauses for the configured delay is passed on, with
            // leading whitespace trimmed and a null editable turned into an empty string; for
            // example, typing " pa" then "r" within the delay emits "par" once. Because debounce
            // runs on the computation scheduler with no observeOn, onQueryChanged is called off
            // the main thread.
            editText.afterTextChangeEvents()
                .debounce(
                    configManager.config.placesSearchDebounceMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .map { it.editable?.trimStart() ?: "" }
                .subscribeBy(onNext = {
                    onQueryChanged(it.toString())
                }).addTo(disposables)

            // start tracking buttonCurrentLocation
            buttonCurrentLocation.throttleClicks(configManager)
                .subscribeBy(
                    onNext = { onNodeSelected(buttonCurrentLocation.tag as SelectNodeContract.NodeModel) }
                ).addTo(disposables)

            // Error Button
            errorView
                .button
                .throttleClicks(configManager)
                .subscribeBy(
                    onNext = { replayQuery() }
                ).addTo(disposables)

            // Node Clicked
            (nodeAdapter as LocatableAdapter).clickStream.subscribeBy(
                onNext = { node ->
                    SelectNodeAction(this@SelectNodeFragment, 3)(node)
                }).addTo(disposables)
        }
    }
}
