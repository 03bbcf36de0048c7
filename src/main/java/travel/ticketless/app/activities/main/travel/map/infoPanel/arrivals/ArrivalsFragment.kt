/*
 * Shows the arrivals list inside the map info panel and reacts to the user's taps on its rows.
 * Once the view exists, each arrivals state from ArrivalsViewModel flows through one observer.
 * That observer drives the progress bar, hands the rows to the shared InfoPanelAdapter, and then
 * half-expands the bottom panel and reports the fetched rows to the host. Row taps come back
 * through the adapter's clickSubject: watch taps first wait on a check against the NornerioView
 * state, and every click that passes goes to OperatorListAction. The countdown animator is kept in
 * one field, so it can be cancelled on reload and on view destruction.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.DispatchAdapter
import app.arrivals.panel.ArrivalItem
import app.arrivals.panel.ArrivalsViewModel
import app.arrivals.panel.InfoPanelAdapter
import app.arrivals.panel.InfoPanelHost
import app.arrivals.panel.InfoPanelListener
import app.arrivals.panel.TransitTimeSource
import app.arrivals.panel.WatchItem
import app.compose.lambdas.DispatchingLambda
import callbacks.OperatorListAction
import co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
import app.component.ComponentHolder
import app.task.DeferredTask
import app.infopanel.InfoPanelNavigator
import app.infopanel.InfoPanelViewModel
import app.infopanel.PlacesViewModel
import app.stop.monitor.NornerioView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.resource.LoadingState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.ticketless.app.databinding.FragmentArrivalsBinding
import travel.ticketless.app.ui.panel.BottomPanelFragment

/**
 * The fragment takes constructor arguments, so the system can only recreate it through a
 * FragmentFactory that supplies them. The injected listener must also be a RecyclerView adapter
 * and an InfoPanelAdapter, because later lines cast it to both.
 */
class ArrivalsFragment(
    private val adapter: InfoPanelListener,
    private val transitTimeSource: TransitTimeSource,
    private val nornerioView: NornerioView,
    private val appConfig: ComponentHolder,
    val notifications: ZenbeVoNotificationsManager
) : BaseNornerioFragment(R.layout.fragment_arrivals) {

    val binding by fragmentBinding(FragmentArrivalsBinding::bind)

    private val viewModel: ArrivalsViewModel by inject()

    /** The info panel's view model, shared with the activity; kind 9 of OperatorListAction reads its selection. */
    val infoPanelViewModel: InfoPanelViewModel by activityViewModel()

    /** The host screen's navigator; kind 9 of OperatorListAction hands it the clicked rows' states. */
    val rowFactory: InfoPanelNavigator by inject()

    /** The system's animator duration scale (DeferredTask 8); 0 when animations are off. */
    private val speedFactor by lazy {
        DeferredTask(8, this)() as Float
    }

    /**
     * Holds the refresh countdown; while it is non-null and running, new states do not restart it.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Prefers the parent fragment over the activity as host, and is null when neither implements
     * InfoPanelHost.
     */
    internal val infoPanelHost: InfoPanelHost?
        get() = parentFragment as? InfoPanelHost ?:
            activity as? InfoPanelHost

    /**
     * The adapter outlives the view, so it is detached here and the RecyclerView is not kept alive
     * through it. The animator's update listener writes to the binding, so it is stopped together
     * with the view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding) {
            recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
        }
        // The rows' presenter reads the state of the panel that shows them.
        (infoPanelHost as? InfoPanelContentFragment)?.bottomPanelFragment()?.let { (adapter as InfoPanelAdapter).panel = it }

        // Observing with the view's lifecycle owner ends delivery when the view is destroyed, so
        // the binding is never touched after that.
        viewModel.arrivalsState().observe(viewLifecycleOwner, {
            // While loading, the bar spins without a set end, and the countdown is dropped so that
            // the next loaded state starts a fresh one.
            if (it is LoadingState) {
                binding.progressBar.isIndeterminate = true
                progressAnimator?.cancel()
                progressAnimator = null
            } else {
                val infoPanelHost = this.infoPanelHost

                // The check on 0 comes first, which keeps the division below from running on a
                // zero scale. A null host with a nonzero scale still gets the countdown. Any
                // non-null host must be an InfoPanelContentFragment, or the cast throws.
                if (speedFactor == 0f ||
                    (infoPanelHost != null &&
                            !(infoPanelHost as InfoPanelContentFragment).arrivalAfterCutoff)
                ) {
                    binding.progressBar.isIndeterminate = false
                    binding.progressBar.progress = 0
                    progressAnimator?.cancel()
                    progressAnimator = null
                } else {
                    // The refresh interval is scaled by the animator duration scale, e.g. 30 s at
                    // scale 0.5 gives 60000 ms and at scale 2 gives 15000 ms. The bar's max and
                    // the animation length both use this value.
                    val totalRefreshIntervalMs =
                        (appConfig.config.rtiRefreshIntervalSecs * 1000 / speedFactor)
                            .toInt()

                    binding.progressBar.isIndeterminate = false
                    binding.progressBar.max = totalRefreshIntervalMs
                    // Count the progress bar down until the next refresh
                    if (progressAnimator == null || progressAnimator?.isRunning == false) {
                        // The animation runs linearly from the full interval down to 0, so the bar
                        // empties as the next refresh nears.
                        progressAnimator = ValueAnimator.ofInt(
                            totalRefreshIntervalMs,
                            0
                        ).apply {
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                binding.progressBar.progress = it.animatedValue as Int
                            }
                            duration = totalRefreshIntervalMs.toLong()
                            start()
                        }
                    }
                }
            }

            // A state with no value clears the list.
            val items = it.value ?: emptyList()

            with (adapter as InfoPanelAdapter) {
                // Once the rows are in, DispatchingLambda 25 scrolls the list back to the top.
                submitList(items as List<ArrivalItem>) {
                    DispatchingLambda(this@ArrivalsFragment, 25, items)()
                }
            }

            // The panel is half-expanded first, and the rows are reported to the host only after
            // setState's callback runs.
            infoPanelHost?.let {
                val contentFragment = it as InfoPanelContentFragment
                contentFragment.bottomPanelFragment()?.setState(BottomPanelFragment.State.HalfExpanded) {
                    contentFragment.arrivalsFetched(items)
                }
            }

        })

        (adapter as InfoPanelAdapter).clickSubject
            .switchMapSingle { state ->
                // A watch tap passes on only when no other arrival is watched (DispatchAdapter 8).
                if (state is WatchItem) {
                    // switchMapSingle drops a pending check when a newer click arrives, and each
                    // check reads only the first emission of the view's state stream.
                    nornerioView.stateObservable.firstOrError().flatMap { DispatchAdapter(state, 8, this).apply(it) as Single<Any> }
                } else {
                    Single.just(state)
                }
            }
            .subscribeBy {
                // The subscription is added to the fragment's disposables.
                OperatorListAction(9, this)(it)
            }.addTo(disposables)
    }

}
