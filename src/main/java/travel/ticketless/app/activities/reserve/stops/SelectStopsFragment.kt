/*
 * Abstract base for screens where the user picks a stop from a list. Subclasses supply the adapter
 * and decide when to load, what refreshContent does and how a chosen stop is handled.
 * onViewCreated sets up the list and sends adapter clicks and error-layout button taps to
 * FragmentCallback instances, then hands control to onContentReady. Load results come back through
 * handleState, and showState switches between progress, error and list views. On success the
 * adapter's items are rebuilt in place.
 */
package travel.ticketless.app.activities.reserve.stops

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import config.ComponentHolder
import extensions.resetAccessibilityLive
import extensions.throttleClicks
import org.koin.android.ext.android.inject
import app.reservations2.ErrorMapper
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import stops.BoardingStopItem
import stops.DividerStopItem
import stops.FragmentCallback
import stops.StopItem
import stops.StopListAdapter
import stops.StopsAdapter
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentReserveSelectStopsBinding
import app.util2.fadeIn
import app.util2.fadeOut
import util.messageFor

abstract class SelectStopsFragment : BaseNornerioFragment(R.layout.fragment_reserve_select_stops) {

    private val errorMapper: ErrorMapper by inject()

    private val configManager: ComponentHolder by inject()

    private val binding by fragmentBinding(FragmentReserveSelectStopsBinding::bind)

    /**
     * Must be a StopsAdapter and a RecyclerView.Adapter, or the casts in onViewCreated and
     * showState throw.
     */
    abstract val adapter: StopListAdapter

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is owned by the subclass and can outlive the view, so it is detached to
        // unlink it from the destroyed list.
        binding.recyclerView.adapter = null
    }

    protected abstract fun onContentReady()

    abstract fun refreshContent()

    abstract fun onStopSelected(stop: ReservableStopModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@SelectStopsFragment.adapter as RecyclerView.Adapter<*>

            setHasFixedSize(true)
            resetAccessibilityLive()
        }

        (adapter as StopsAdapter).clickSubject
            .subscribe(FragmentCallback(this, 0))
            .also(disposables::add)

        binding.errorLayout.button
            .throttleClicks(configManager)
            .subscribe(FragmentCallback(this, 1))
            .also(disposables::add)

        // Called last, so anything the subclass starts here already finds the list, the adapter
        // and the click subscriptions in place.
        onContentReady()
    }

    /** [showState] for the state callbacks outside the fragment. */
    fun handleState(state: ValueHolder<*>, boardingStop: ReservableStopModel?) = showState(state, boardingStop)

    /**
     * Each branch sets the visibility of all three views (progress bar, list and error layout), so
     * whatever the previous state was, the screen ends up consistent.
     */
    protected fun showState(state: ValueHolder<*>, boardingStop: ReservableStopModel?) {
        when (state) {
            is LoadingState -> {
                binding.recyclerView.visibility = View.GONE
                binding.errorLayout.visibility = View.GONE

                binding.progressBar.fadeIn(200L)
            }
            is Failure -> {
                binding.progressBar.fadeOut()
                binding.recyclerView.visibility = View.GONE

                // The error is mapped with showRetry set to true, so the error layout's button can
                // be used; its taps were subscribed in onViewCreated.
                with(binding.errorLayout) {
                    set(errorMapper.mapError(state.error, showRetry = true))
                    visibility = View.VISIBLE
                }
            }
            is Success -> {
                // This cast checks only that the value is a List; the element type is not checked
                // here.
                val list = state.value as List<ReservableStopModel>

                if (list.isNotEmpty()) {
                    binding.progressBar.fadeOut()
                    binding.errorLayout.visibility = View.GONE

                    binding.recyclerView.visibility = View.VISIBLE

                    val adapter = adapter as StopsAdapter
                    val items = adapter.items

                    // The same list object the adapter renders is cleared and refilled, so any
                    // earlier content is replaced rather than appended to.
                    items.clear()

                    // A boarding stop, when given, leads the list as a header followed by its own
                    // divider.
                    boardingStop?.let {
                        items.add(BoardingStopItem(it))
                        items.add(DividerStopItem.DIVIDER)
                    }

                    list.forEachIndexed { index, stop ->
                        items.add(StopItem(stop))

                        // Dividers go only between stops, never after the last one. For example,
                        // three stops plus a boarding stop give seven items: boarding, divider,
                        // stop, divider, stop, divider, stop.
                        if (index < list.size - 1) {
                            items.add(DividerStopItem.DIVIDER)
                        }
                    }

                    // The items were changed in place without per-item notifications, so a full
                    // refresh is needed.
                    adapter.notifyDataSetChanged()
                } else {
                    binding.progressBar.fadeOut()
                    binding.recyclerView.visibility = View.GONE

                    // An empty success reuses the error layout. The title and button text are
                    // cleared, so only the no-stops message and the empty-results image show.
                    with(binding.errorLayout) {
                        setErrorTitle(null)
                        setErrorMessage(getString(R.string.error_no_available_stops))
                        setButtonText(null)
                        setIconDrawable(R.drawable.img_empty_noresults)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
