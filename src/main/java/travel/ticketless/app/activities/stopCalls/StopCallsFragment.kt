/*
 * Shows the stop calls in a RecyclerView driven by the activity-scoped view model. onViewCreated
 * attaches the constructor's adapter, passes its click stream to one StopCallsFragmentCallback on
 * the main thread, and observes the view model's state with a second one. onDestroyView undoes
 * this, detaching the adapter and stopping any running animator.
 */
package travel.ticketless.app.activities.stopCalls

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import components.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import providers.FragmentLazyProvider
import stopcalls.BaseViewModel
import stopcalls.MapRenderer
import app.stopcalls.StopCallsAdapter
import stopcalls.StopCallsFragmentCallback
import app.stopcalls.StopCallsItemList
import stopcalls.StopCallsViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentStopCallsBinding

class StopCallsFragment(
    val adapter: StopCallsItemList,
    val callbacks: ComponentHolder,
) : BaseNornerioFragment(R.layout.fragment_stop_calls), MapRenderer {

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            // The adapter is a constructor property that outlives this view, so clearing it drops
            // the RecyclerView's hold on it.
            recyclerView.adapter = null
        }
        // Cancel animation
        animator?.cancel()
        // Cancelling stops any pending animation updates; nulling releases the animator together
        // with the view.
        animator = null
    }

    /**
     * Being scoped to the activity, the state is shared with the activity and survives this
     * fragment's view being recreated.
     */
    val viewModel: BaseViewModel by activityViewModel<StopCallsViewModel>()

    val binding: FragmentStopCallsBinding by fragmentBinding(FragmentStopCallsBinding::bind)

    val deferredValue by lazy(FragmentLazyProvider(1, this))

    var animator: ValueAnimator? = null
    var isAutoScrolling = false

    /** The app's settings holder, as the list's result handler reads the refresh settings from it. */
    val appComponent: ComponentHolder get() = callbacks

    /**
     * How many refreshes the progress bar's countdown spans one refresh interval for: with 1 it
     * counts the whole interval down; 0 turns the countdown off.
     */
    var refreshImmediatelyRequests = 1f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is typed as StopCallsItemList, but this code needs it to also be a
        // RecyclerView.Adapter and a StopCallsAdapter, or the casts throw.
        binding.recyclerView.let { recyclerView ->
            recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The RecyclerView's own size then does not follow its content, so item changes skip a
            // full re-layout.
            recyclerView.setHasFixedSize(true)

            (adapter as StopCallsAdapter).clickSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = StopCallsFragmentCallback(this, 1))
                .addTo(disposables)

            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so this
            // callback never runs against a cleared binding.
            val onStateChanged = StopCallsFragmentCallback(this, 0)
            (viewModel as StopCallsViewModel).state
                .observe(viewLifecycleOwner, Observer(onStateChanged))
        }
    }

    companion object
}
